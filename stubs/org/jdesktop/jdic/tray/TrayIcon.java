package org.jdesktop.jdic.tray;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

/*  Stand-in (stubs/) für ein Symbol der Startleiste: ein JLabel mit dem Bild,
*  Tooltip beim Überfahren, Popup-Menü dort, wo geklickt wird.
*/
public class TrayIcon {

    //Das angezeigte Symbol
    final JLabel symbol;
    private JPopupMenu menu;

    public TrayIcon(Icon icon){
        symbol = new JLabel(icon);
        symbol.addMouseListener(new MouseAdapter(){
            @Override
            public void mousePressed(MouseEvent e){
                if(menu != null) menu.show(symbol, e.getX(), e.getY());
            }//end mousePressed()
        });
    }//end TrayIcon()

    public void setToolTip(String text){
        symbol.setToolTipText(text);
    }//end setToolTip()

    public void setPopupMenu(JPopupMenu popupMenu){
        menu = popupMenu;
    }//end setPopupMenu()
}//end class TrayIcon
