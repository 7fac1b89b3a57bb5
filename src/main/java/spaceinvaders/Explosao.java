/*
 * Advances one frame on every atraso-th step, not on draws; draw only shows the current frame and
 * never wraps it, so terminouExplosao turns true once the frame passes quadroFinal.
 */
package spaceinvaders;

import java.awt.Graphics;

/**
 * Plays its frames once, one frame every atraso steps.
 */
public class Explosao extends Objeto
{
    private int atraso=1;
    private int passos=0;
    
    public void setAtraso(int atraso)
    {
        this.atraso=atraso;
    }
    
    @Override
    public void step(long timeElapsed)
    {
        if(++passos % atraso==0) quadroAtual++;
    }
    
    @Override
    public void draw(Graphics g)
    {
        sprite.setCurrAnimFrame(quadroAtual);
        sprite.draw(g, x, y);
    }
    
    public boolean terminouExplosao()
    {
        return quadroAtual>quadroFinal;
    }
}
