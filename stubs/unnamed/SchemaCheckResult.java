// Stand-in for Room's RoomOpenHelper.ValidationResult (declaration only).
package unnamed;

public class SchemaCheckResult {
    public SchemaCheckResult(String expectedFoundMsg, boolean isValid) {
    }
}

