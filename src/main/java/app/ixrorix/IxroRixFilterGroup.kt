/*
 * Groups category, brand and height filter lists, each with its own mutable default value.
 */
package app.ixrorix

data class IxroRixFilterGroup(
    var categoryDefaultValue: String,
    var brandDefaultValue: String,
    var heightDefaultValue: String,
    var category: List<IxroRixFilter>,
    var brand: List<IxroRixFilter>,
    var height: List<IxroRixFilter>
)
