/*
 * Holds the column names as an enum inside a class that cannot be instantiated.
 */
package app.brivanor;

/**
 * Column names of the member profile fields that the server sends in the member item list.
 */
public final class MemberColumns {

    /**
     * The private constructor means the class is never instantiated; only Column is used.
     */
    private MemberColumns() {
    }

    public enum Column {
        FIRST_NAME("FirstName"),
        LAST_NAME("LastName"),
        FULL_NAME("FullName"),
        EMAIL("Email"),
        BIRTHDAY("Birthday");

        private final String columnName;

        Column(String columnName) {
            this.columnName = columnName;
        }

        public String getColumnName() {
            return columnName;
        }
    }
}
