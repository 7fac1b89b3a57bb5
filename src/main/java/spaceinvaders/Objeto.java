package spaceinvaders;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javaPlay.Sprite;

/**
 * Base of every object on screen: a position, a box, a sprite and the frames it animates through.
 */
public class Objeto
{
    public int x=0;
    public int y=0;
    
    protected Sprite sprite=null;
    //a propria Dimension recebida, sem copia
    protected Dimension dimensao=null;
    
    //janela de quadros da animacao
    protected int quadroInicial=0;
    protected int quadroFinal=0;
    protected int quadroAtual=0;
    
    //limites de movimento
    protected Point limiteInicio=null;
    protected Point limiteFim=null;
    
    public void setSprite(Sprite sprite)
    {
        this.sprite=sprite;
    }
    
    public void setDimensao(Dimension dimensao)
    {
        this.dimensao=dimensao;
    }
    
    public Dimension getDimensao()
    {
        return dimensao;
    }
    
    public void setFrames(int inicial, int fim)
    {
        quadroInicial=inicial;
        quadroFinal=fim;
        quadroAtual=inicial;
    }
    
    public void setPosicao(Point p)
    {
        setPosicao(p.x, p.y);
    }
    
    public void setPosicao(int x, int y)
    {
        this.x=x;
        this.y=y;
    }
    
    public void setLimitesMovimento(Point inicio, Point fim)
    {
        limiteInicio=inicio;
        limiteFim=fim;
    }
    
    public void step(long timeElapsed)
    {
    }
    
    /**
     * The frame advances on every draw, not every step, so the animation speed follows the draw
     * rate.
     */
    public void draw(Graphics g)
    {
        sprite.setCurrAnimFrame(quadroAtual);
        sprite.draw(g, x, y);
        //proximo quadro, volta ao primeiro depois do ultimo
        quadroAtual= quadroAtual<quadroFinal ? quadroAtual+1 : quadroInicial;
    }
    
    /**
     * True when the two boxes overlap.
     */
    public boolean colidiu(Objeto obj)
    {
        // The comparison is strict, so boxes that only touch do not collide. A 40 wide box at x
        // 100 misses one at x 140. Both objects need a dimensao.
        return x < obj.x+obj.dimensao.width && obj.x < x+dimensao.width
            && y < obj.y+obj.dimensao.height && obj.y < y+dimensao.height;
    }
}
