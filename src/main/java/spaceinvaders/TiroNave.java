package spaceinvaders;

public class TiroNave extends Tiro
{
    @Override
    public void step(long timeElapsed)
    {        
       //sobe ate o limite final
       if(y > pontFinal.y) y--;                
    }
}
