package spaceinvaders;

import java.awt.Point;

/**
 * Base of the shots: each moves towards the end point of its limits.
 */
public abstract class Tiro extends Objeto
{
    //ponto final do movimento do tiro
    protected Point pontFinal=null;
    
    @Override
    public void setLimitesMovimento(Point inicio, Point fim)
    {
        super.setLimitesMovimento(inicio, fim);
        // This is the same Point object as limiteFim, not a copy.
        pontFinal=fim;
    }
}
