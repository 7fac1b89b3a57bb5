// Stand-in for the javaPlay engine, which no registry serves: only what the game calls.
package javaPlay;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keys held down, fed by the window's key events.
 */
public class Keyboard extends KeyAdapter
{
    private final Set<Integer> teclas=ConcurrentHashMap.newKeySet();

    @Override
    public void keyPressed(KeyEvent e)
    {
        teclas.add(e.getKeyCode());
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        teclas.remove(e.getKeyCode());
    }

    public boolean keyDown(int keyCode)
    {
        return teclas.contains(keyCode);
    }
}
