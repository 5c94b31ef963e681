/*
 * Stand-in for an application that the administrator runs, served by the stand-in web server as
 * stubs/portal/portal.jar (built from this file as the README says): `java -jar portal.jar
 * portal.jar.datos` shows a window with the menu bar that the administrator wrote to that file.
 */
package portal;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import javax.swing.JFrame;
import javax.swing.JMenuBar;

public class Portal {
    public static void main(String[] args) throws Exception {
        ObjectInputStream entrada = new ObjectInputStream(new FileInputStream(args[0]));
        JFrame ventana = new JFrame("Portal de documentos");
        ventana.setJMenuBar((JMenuBar) entrada.readObject());
        entrada.close();
        ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ventana.setSize(400, 300);
        ventana.setVisible(true);
    }
}
