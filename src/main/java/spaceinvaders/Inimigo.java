package spaceinvaders;

import java.awt.Point;

/**
 * An enemy that moves sideways one pixel a step between its limits, turning round at each end.
 */
public class Inimigo extends Objeto
{
    //1 para a direita, -1 para a esquerda
    private int direcao=1;
    
    @Override
    public void step(long timeElapsed)
    {
        // The turn is checked before moving. At 749 with an end of 750 the enemy reaches 750, then
        // turns and is back at 749 on the next step.
        if(x>=limiteFim.x) direcao=-1;
        else if(x<=limiteInicio.x) direcao=1;
        x+=direcao;
    }
    
    @Override
    public Inimigo clone()
    {
        // The clone shares the same sprite, Dimension and limit points. setFrames resets its
        // frame, and direcao starts at 1 (right).
        Inimigo ini=new Inimigo();
        ini.setSprite(sprite);
        ini.setDimensao(dimensao);
        ini.setFrames(quadroInicial, quadroFinal);
        ini.setLimitesMovimento(limiteInicio, limiteFim);
        ini.setPosicao(x, y);
        return ini;
    }
    
    public Inimigo clone(Point p)
    {
        Inimigo ini=clone();
        ini.setPosicao(p);
        return ini;
    }
}
