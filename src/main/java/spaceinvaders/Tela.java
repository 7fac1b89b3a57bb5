/*
 * Gives each screen the engine's keyboard from load until unload and draws the background at the
 * top left, with empty start and stop. spriteFundo must be set before the first draw, since draw
 * calls it without a null check.
 */
package spaceinvaders;

import java.awt.Graphics;

import javaPlay.GameEngine;
import javaPlay.GameStateController;
import javaPlay.Keyboard;
import javaPlay.Sprite;

/**
 * Base of the screens: a background and the keyboard.
 */
public abstract class Tela implements GameStateController
{
    protected Sprite spriteFundo=null;
    protected Keyboard keyboard=null;
    
    @Override
    public void load()
    {
        keyboard=GameEngine.getInstance().getKeyboard();
    }
    
    @Override
    public void unload()
    {
        keyboard=null;
    }
    
    @Override
    public void start()
    {
    }
    
    @Override
    public void stop()
    {
    }
    
    @Override
    public void draw(Graphics g)
    {
        spriteFundo.draw(g, 0, 0);
    }
}
