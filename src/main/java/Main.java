import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.jdesktop.jdic.tray.SystemTray;
import org.jdesktop.jdic.tray.TrayIcon;

public class Main extends JFrame implements ActionListener{
	//Verweis auf status bar tray
	private SystemTray tray = SystemTray.getDefaultSystemTray();
	//Symbol für Startleiste
	private TrayIcon trayIcon;
        //Popup Menu in der Startleiste anzeigen
        private JPopupMenu popupMenu;
        //Der Server startet in einem eigenen Threat
        private Thread server;
        
        //Info laden --> HTML in JDIALOG Laden
        private JDialog info;
        private JPanel grund;
        private JEditorPane html;
	
	//Konstruktor
	Main(){                  
		//Eigenschaften der Startleisten-Elemente
		setTitle("Datenbank Server");
		// If png/Sound.png is not found, getResource returns null and constructing the ImageIcon
		// fails.
		trayIcon = new TrayIcon(new ImageIcon(getClass().getResource("png/Sound.png")));
                //Eigenschaften des Elternelements
                setSize(400, 300);
		setLocationRelativeTo(null);
                setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                init();
	}//Ende Konstruktor
	
	//Initialisier Methode
	private void init(){
        	//Methode zur verwaltung von GUI Elementen
                //GUI Elemente hinzufügen usw
                server = new DBServer(); //zufügung der Server Klasse
                // As a daemon thread the database server does not keep the JVM alive once only
                // daemon threads remain.
                server.setDaemon(true);
                server.start();
		
		tray.addTrayIcon(trayIcon);
		trayIcon.setToolTip("MP3-Verwaltungstool Server");

		//PopupMenu
		popupMenu = new JPopupMenu();
		popupMenu.add(createMenuItem("Info", "serverInfo", 0));
		popupMenu.add(createMenuItem("Exit", "serverExit", 0));
                trayIcon.setPopupMenu(popupMenu);
        }//Ende init()
	
        //Erstellen der Menüelemente
	private JMenuItem createMenuItem (String text, String action, int index) {
		JMenuItem item = new JMenuItem(text);
		// Each menu text needs a matching icon file under png/, for example "Info" needs
		// png/Info.png.
		item.setIcon(new ImageIcon (getClass().getResource("png/" + text + ".png")));
		item.setActionCommand(action);
		// The index must lie inside the text; index 0 takes the first letter as the mnemonic.
		item.setMnemonic(text.charAt(index));
		item.setDisplayedMnemonicIndex(index);
		item.addActionListener(this);
		return item;
	}//end createMenuItem()
             
        public void serverExit(){                 
            System.exit(0);
        }//end serverExit()
        
        /**
         * Index 0 is the Info item and index 1 the Exit item, in the order they were added in
         * init().
         */
        public void serverStop(){
            //Aus
            popupMenu.getComponent(0).setVisible(false);
            //Dafür an
            popupMenu.getComponent(1).setVisible(true);
            // Changing the daemon flag of an already started thread throws
            // IllegalThreadStateException.
            server.setDaemon(false);
        }//end serverStop()
        
        public void serverStart(){
            //und umgkehrt...
            popupMenu.getComponent(1).setVisible(false);
            popupMenu.getComponent(0).setVisible(true);
        }//end serverStart()
        
        public void serverInfo(){
            //aufbau des jdialogs zur anzeige von info.html
            info = new JDialog();
            grund = new JPanel();
            grund.setLayout(null);
            html = new JEditorPane();
            
            //Weiteres Design
            html.setEditable(false);
            
            try{
                //zugriff auf info.html
                URL url = getClass().getResource("info.html");
                //Seite einfügen
                html.setPage(url);
                html.getPage();
            }catch(Exception e){
                System.err.println("info laden " + e);
            }//end try-catch
            //größe der html datei anpassen
            html.setBounds(-5,-5,250,200);
            //...einfügen in JPanel
            grund.add(html);
            //...und auf den JDialog
            info.add(grund);
            //weiteres Design...
            info.setTitle("Info Server");
            // pack() is overridden by the fixed size set right after it.
            info.pack();
            info.setSize(245,200);
            info.setResizable(false);
            info.setVisible(true);
            //Zentrieren auf dem Bildschirm
            info.setLocation((int)(new JFrame().getToolkit().getScreenSize().getWidth() - info.getWidth()) / 2,(int)(new JFrame().getToolkit().getScreenSize().getHeight() - info.getHeight()) / 2);
        }//end serverInfo()
        
	public static void main(final String[] args){
            // The frame itself is never made visible; only the tray icon and its popup menu are
            // shown.
            new Main();
	}//Ende main
        
	@Override
        public void actionPerformed(ActionEvent ae) {
            // Empty parameter list, so only public no-argument methods can be looked up and
            // invoked.
            Class keineParameter [] = {};
            try{
                //Action-Command ist der Name der aufzurufenden Methode
                Method method = getClass().getMethod(ae.getActionCommand(), keineParameter);
                method.invoke(this, keineParameter);
            }catch(Exception e){
                System.out.println(e);
            }//end try-catch
        }//end actionPerformed()
}//end class Main
