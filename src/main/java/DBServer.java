import org.hsqldb.Server;

/*  Der Server wird in einem eigenen Thread gestartet
*  Läuft also gesondert
*/  
public class DBServer extends Thread {
    
   
    //Variablemen
    private boolean zustand = false;
    
    //Getter
    public boolean gestartet(){
        return zustand;
    }//end gestartet()
            
    //Geerbte Methode run
    //Wenn die Thread ausgeführt wird kommt man in diese Methode
    @Override
    public void run(){
        // Runs the HSQLDB server with no arguments, so it uses its default settings; this call
        // blocks, which is why it has its own thread.
        Server.main(new String[0]);
    }//end run()
}
