/*
 * Declares an empty repository type, which the view model instantiates.
 */
package app.invitecode

class InviteCodeRepository
