package org.jdesktop.jdic.tray;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/*  Stand-in (stubs/) für die Startleiste der Desktop-Bibliothek, die kein Register anbietet.
*  Zeigt die Symbole in einem kleinen rahmenlosen Fenster unten rechts auf dem Bildschirm.
*  Das sichtbare Fenster hält das Programm am Laufen.
*/
public class SystemTray {

    //Die eine Startleiste
    private static SystemTray standard;
    //Fenster, das die Symbole trägt
    private JFrame leiste = new JFrame();

    private SystemTray(){
        leiste.setUndecorated(true);
    }//end SystemTray()

    public static synchronized SystemTray getDefaultSystemTray(){
        if(standard == null) standard = new SystemTray();
        return standard;
    }//end getDefaultSystemTray()

    public void addTrayIcon(TrayIcon trayIcon){
        leiste.add(trayIcon.symbol);
        leiste.pack();
        //unten rechts in die Ecke
        Dimension bild = Toolkit.getDefaultToolkit().getScreenSize();
        leiste.setLocation(bild.width - leiste.getWidth(), bild.height - leiste.getHeight());
        leiste.setAlwaysOnTop(true);
        leiste.setVisible(true);
    }//end addTrayIcon()
}//end class SystemTray
