// Stand-in for the javaPlay engine, which no registry serves: only what the game calls.
package javaPlay;

import java.awt.Graphics;

public interface GameStateController
{
    void load();

    void unload();

    void start();

    void step(long timeElapsed);

    void draw(Graphics g);

    void stop();
}
