import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
    //Ein gestartetes Programm für alle Tests (Port 9001 nur einmal je JVM)
    private static Main main;

    @BeforeClass
    public static void starten() throws Exception {
        main = new Main();
        //Der Server-Thread endet, sobald der Server online ist
        ((Thread) feld("server")).join();
    }//end starten()

    private static Object feld(String name) throws Exception {
        Field f = Main.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(main);
    }//end feld()

    @Test
    public void datenbankSpeichertUndLiest() throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost/", "SA", "")) {
            c.createStatement().execute("DROP TABLE lieder IF EXISTS");
            c.createStatement().execute("CREATE TABLE lieder (id INT, titel VARCHAR(40))");
            PreparedStatement ps = c.prepareStatement("INSERT INTO lieder VALUES (?, ?)");
            for (int i = 1; i <= 2; i++) {
                ps.setInt(1, i);
                ps.setString(2, "Lied " + i);
                ps.executeUpdate();
            }
            ResultSet rs = c.createStatement().executeQuery("SELECT titel FROM lieder ORDER BY id");
            assertTrue(rs.next());
            assertEquals("Lied 1", rs.getString(1));
            assertTrue(rs.next());
            assertEquals("Lied 2", rs.getString(1));
            assertFalse(rs.next());
        }
    }//end datenbankSpeichertUndLiest()
}//end class MainTest
