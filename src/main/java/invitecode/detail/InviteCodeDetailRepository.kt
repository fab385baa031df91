/*
 * Empty class with no members; the detail view model holds one.
 */
package invitecode.detail

class InviteCodeDetailRepository
