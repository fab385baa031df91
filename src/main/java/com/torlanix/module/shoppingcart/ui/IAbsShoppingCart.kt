package com.torlanix.module.shoppingcart.ui

/**
 * The screen that hosts the cart steps; the checkout presenter attaches to it.
 */
interface IAbsShoppingCart
