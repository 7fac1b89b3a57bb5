package spaceinvaders;

public class TiroInimigo extends Tiro
{           
    @Override
    public void step(long timeElapsed)
    {        
       //desce ate o limite final
       if(y < pontFinal.y) y++;
    }
}
