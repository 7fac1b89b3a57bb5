/*
 * Shows the end image it is given, win or loss, as a screen, and asks the engine to shut down once
 * Enter is pressed and released.
 */
package spaceinvaders;

import java.awt.event.KeyEvent;

import javaPlay.GameEngine;
import javaPlay.Sprite;

public class TelaFinal extends Tela
{
    private boolean pressionouBotao;        
    
    public TelaFinal(Sprite sprite)
    {
        spriteFundo=sprite;
    }
    
    @Override
    public void load()
    {
        super.load();
        // Cleared on each load so that shutdown needs a fresh press.
        pressionouBotao=false;
    }
    
    @Override
    public void step(long timeElapsed)
    {
        //utilizado para evitar que o usuario mantenha pressionado
        //a tecla enter
        if(keyboard.keyDown(KeyEvent.VK_ENTER))
        {
            pressionouBotao=true;
        }
        // Fires on release, so holding Enter does nothing until it is let go.
        if(pressionouBotao && !keyboard.keyDown(KeyEvent.VK_ENTER))
        {
            GameEngine.getInstance().requestShutdown();
        }
    }
}
