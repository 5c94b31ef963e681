package com.priretix.administradorapl.cliente.escritorio;

import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.jdom.Element;

/**
 * Título:        Sistema general de documentación - Menu dinamico<p>
 * Descripción:   Construye menu de la aplicación en cuestión<p>
 */

public class ConstruyeMenu extends JFrame {
  //Order in layers
  private int iNivelMenu = 0;

  private JMenuBar jMenuBarAplicacion = new JMenuBar();
  private JMenu jMenuPadre = new JMenu();
  private JMenuItem jSubMenu = new JMenuItem();

  public ConstruyeMenu() {
    super();
  }

  /**
   * Regresa el menú en base al codigo xml de opciones del usuario
   * @param root Element raiz de la información del menú generada por el web parser
   * @return JMeuBar Regresa el objeto jMenuBar
   */
  public JMenuBar getMenu(Element root) {
    List child = root.getChildren("opcion");
    if (child.size() > 0) {
      construyeMenu(child, iNivelMenu, new JMenu());
    }
    return jMenuBarAplicacion;
  }

  /**
   * Construye el menú general de la aplicación
   * @param child List
   * @param nivel int
   * @param jMenuPadre JMenu
   */
  private void construyeMenu(List child, int nivel, JMenu jMenuPadre) {
    //nivelMenu cuenta la cantidad de niveles de menu: submenu, submenu, etc.
    int nivelMenu = nivel;
    //Obtiene las opciones del menu y sus caracteristicas
    Iterator iterator = child.iterator();
    while (iterator.hasNext()) {
      Element opcion = (Element) iterator.next();
      //Obtenemos el nombre de la opción del menu
      String sNombre = opcion.getAttributeValue("nom-opcion");
      String sPosicion = opcion.getAttributeValue("num-posicion");
      //Obtenemos el nombre del metodo que se ejecuta cuando se selecciona la opcion
      String sNombreMetodo = opcion.getAttributeValue("nom-metodo-menu");
      //obtenemos las opciones hijas
      List opciones = opcion.getChildren("opcion");
      if (opciones.size() > 0) {
        iNivelMenu++;
        JMenu jMenuHijo = new JMenu();
        jMenuHijo.setText(sNombre);

        construyeMenu(opciones, iNivelMenu, jMenuHijo);
        //Las opciones del primer nivel van en la barra, las demás en su menú padre
        if (nivelMenu == 0) jMenuBarAplicacion.add(jMenuHijo); else jMenuPadre.add(jMenuHijo);
      }
      else {
        //No tiene hijos, se trata del jSubMenu
        jSubMenu = new JMenuItem();
        jSubMenu.setText(sNombre);
        if (nivelMenu == 0) jMenuBarAplicacion.add(jSubMenu); else jMenuPadre.add(jSubMenu);
      }
    }
  }
}
