package com.priretix.administradorapl.cliente.escritorio;

/**
 * Runs construct() on a thread of its own, so that the window that starts it keeps painting.
 */
public abstract class SwingWorker {

    public abstract Object construct();

    public void start() {
        new Thread(new Runnable() {
            public void run() {
                construct();
            }
        }).start();
    }
}
