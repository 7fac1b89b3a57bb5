// Stand-in for the javaPlay engine, which no registry serves: only what the game calls.
package javaPlay;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Cursor position in the 800x600 drawing area and the left button, fed by the window's mouse
 * events.
 */
public class Mouse extends MouseAdapter
{
    private volatile Point posicao=new Point(0,0);
    private volatile boolean botaoEsquerdo=false;

    @Override
    public void mouseMoved(MouseEvent e)
    {
        posicao=e.getPoint();
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        posicao=e.getPoint();
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        if(e.getButton()==MouseEvent.BUTTON1) botaoEsquerdo=true;
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        if(e.getButton()==MouseEvent.BUTTON1) botaoEsquerdo=false;
    }

    public Point getMousePos()
    {
        return new Point(posicao);
    }

    public boolean isLeftButtonPressed()
    {
        return botaoEsquerdo;
    }
}
