package app.router.argument

/**
 * The arguments of one route destination, read from its Bundle by the class's static fromBundle.
 */
interface NavArgs
