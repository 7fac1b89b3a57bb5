package spaceinvaders;

import java.awt.event.KeyEvent;

import javaPlay.GameEngine;
import javaPlay.Keyboard;

/**
 * The player's ship, moved by the arrow keys inside its limits.
 */
public class Nave extends Objeto
{
    //pixels por passo
    private int velocidade=3;
    
    @Override
    public void step(long timeElapsed)
    {
        Keyboard keyboard=GameEngine.getInstance().getKeyboard();
        // Opposite keys cancel each other and two arrows move diagonally. Both limits must be set
        // before the first step, or the clamp dereferences null.
        if(keyboard.keyDown(KeyEvent.VK_LEFT)) x-=velocidade;
        if(keyboard.keyDown(KeyEvent.VK_RIGHT)) x+=velocidade;
        if(keyboard.keyDown(KeyEvent.VK_UP)) y-=velocidade;
        if(keyboard.keyDown(KeyEvent.VK_DOWN)) y+=velocidade;
        //manter a nave dentro dos limites
        x=Math.max(limiteInicio.x, Math.min(limiteFim.x, x));
        y=Math.max(limiteInicio.y, Math.min(limiteFim.y, y));
    }
}
