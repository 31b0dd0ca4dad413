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
        // returns once the server is online; the server then runs in its own threads.
        Server.main(new String[0]);
        zustand = true;
    }//end run()
}
