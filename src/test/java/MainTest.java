/*
 * Tests the tray program against one shared Main instance, reading its private fields (server
 * thread, popup menu, info dialog, HTML pane) through reflection. One test talks to the HSQLDB
 * server directly over JDBC. Others click popup entries or send action commands and check the
 * dialog and entry visibility. The exit test runs this class's own main in a child JVM, so the
 * exit click happens in a separate process and only its exit code is checked.
 */
import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
    //Ein gestartetes Programm für alle Tests (Port 9001 nur einmal je JVM)
    private static Main main;

    /**
     * Runs once before all tests, so every test shares this Main, and state such as entry
     * visibility carries over between tests.
     */
    @BeforeClass
    public static void starten() throws Exception {
        main = new Main();
        //Der Server-Thread endet, sobald der Server online ist
        ((Thread) feld("server")).join();
    }//end starten()

    /**
     * Any Main field name not found makes getDeclaredField throw, failing the calling test.
     */
    private static Object feld(String name) throws Exception {
        Field f = Main.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(main);
    }//end feld()

    /**
     * The cast fails if the component at this index is not a menu item, such as a separator.
     */
    private static JMenuItem eintrag(int index) throws Exception {
        return (JMenuItem) ((JPopupMenu) feld("popupMenu")).getComponent(index);
    }//end eintrag()

    @Test
    public void datenbankSpeichertUndLiest() throws Exception {
        // Dropping the table first lets repeated runs against the same server start from an empty
        // table.
        try (Connection c = DriverManager.getConnection("jdbc:hsqldb:hsql://localhost/", "SA", "")) {
            c.createStatement().execute("DROP TABLE lieder IF EXISTS");
            c.createStatement().execute("CREATE TABLE lieder (id INT, titel VARCHAR(40))");
            PreparedStatement ps = c.prepareStatement("INSERT INTO lieder VALUES (?, ?)");
            for (int i = 1; i <= 2; i++) {
                ps.setInt(1, i);
                ps.setString(2, "Lied " + i);
                ps.executeUpdate();
            }
            // ORDER BY id fixes the order Lied 1, Lied 2, and the final false next proves exactly
            // two rows came back.
            ResultSet rs = c.createStatement().executeQuery("SELECT titel FROM lieder ORDER BY id");
            assertTrue(rs.next());
            assertEquals("Lied 1", rs.getString(1));
            assertTrue(rs.next());
            assertEquals("Lied 2", rs.getString(1));
            assertFalse(rs.next());
        }
    }//end datenbankSpeichertUndLiest()

    @Test
    public void infoZeigtSeite() throws Exception {
        eintrag(0).doClick();
        JDialog info = (JDialog) feld("info");
        JEditorPane html = (JEditorPane) feld("html");
        assertTrue(info.isVisible());
        assertEquals("Info Server", info.getTitle());
        //Die Seite wird im Hintergrund geladen: Text unter der Lesesperre des Dokuments lesen
        String[] text = {""};
        // Polls up to 50 times at 100 ms, about five seconds; a BadLocationException keeps the
        // previous text.
        for (int i = 0; i < 50 && !text[0].contains("jdbc:hsqldb:hsql://localhost/"); i++) {
            Thread.sleep(100);
            Document doc = html.getDocument();
            doc.render(() -> { try { text[0] = doc.getText(0, doc.getLength()); } catch (BadLocationException e) { } });
        }
        assertTrue(text[0].contains("jdbc:hsqldb:hsql://localhost/"));
        info.dispose();
    }//end infoZeigtSeite()

    @Test
    public void stopUndStartTauschenEintraege() throws Exception {
        // Ends with serverStart, so the following tests find entry 0 visible again.
        main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "serverStop"));
        assertFalse(eintrag(0).isVisible());
        assertTrue(eintrag(1).isVisible());
        main.actionPerformed(new ActionEvent(main, ActionEvent.ACTION_PERFORMED, "serverStart"));
        assertTrue(eintrag(0).isVisible());
        assertFalse(eintrag(1).isVisible());
    }//end stopUndStartTauschenEintraege()

    @Test
    public void exitBeendetProgramm() throws Exception {
        //Eigener Ordner mit eigenem Port, damit der Kind-Prozess nicht auf 9001 trifft
        File ordner = new File("target/exit");
        ordner.mkdirs();
        Files.write(new File(ordner, "server.properties").toPath(), "server.port=9002".getBytes());
        // Same java binary and class path, with MainTest as the main class, so the child runs main
        // below.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "MainTest").directory(ordner).start();
        boolean beendet = p.waitFor(60, TimeUnit.SECONDS);
        // Kills a child still running after the timeout; assertTrue(beendet) then reports that
        // case.
        p.destroyForcibly();
        assertTrue(beendet);
        assertEquals(0, p.exitValue());
    }//end exitBeendetProgramm()

    //Kind-Prozess: Programm starten und Exit klicken
    public static void main(String[] args) throws Exception {
        // Entry 1 is the entry whose click the parent expects to end this process with exit code
        // 0.
        starten();
        eintrag(1).doClick();
    }//end main()
}//end class MainTest
