package spaceinvaders;

import java.awt.Graphics;
import java.util.ArrayDeque;

/**
 * A queue of Objetos: added at the back, removed from the front.
 */
public class ControleObjeto
{
    private ArrayDeque<Objeto> objetos=new ArrayDeque<>();
    
    public void adicionar(Objeto obj)
    {
        objetos.addLast(obj);
    }
    
    public Objeto remover()
    {
        return objetos.pollFirst();
    }
    
    public int size()
    {
        return objetos.size();
    }
    
    public void clear()
    {
        objetos.clear();
    }
    
    public void step(long timeElapsed)
    {
        for(Objeto obj : objetos) obj.step(timeElapsed);
    }
    
    /**
     * Steps every shot and drops each one that has reached the line y == limite.
     */
    public void step(long timeElapsed, int limite)
    {
        step(timeElapsed);
        // Only an exact match drops a shot. A shot at y 52 moving up one pixel a step stays at 51
        // and is dropped at 50, when limite is 50.
        objetos.removeIf(obj -> obj.y==limite);
    }
    
    public void draw(Graphics g)
    {
        for(Objeto obj : objetos) obj.draw(g);
    }
}
