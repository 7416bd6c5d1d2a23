// Stand-in for the androidx SupportSQLiteDatabase (declaration only).
package unnamed;

public interface SqlConnection {
    void execute(String sql);
}

