package spaceinvaders;

import javaPlay.GameEngine;

/**
 * Starts the game: the title screen under 0, the game phase under 1.
 */
public class Main
{
    public static void main(String[] args)
    {
        GameEngine engine=GameEngine.getInstance();
        // The screens ask the engine for these ids. TelaInicial requests 1 when Jogar is clicked,
        // so they must stay in step.
        engine.addGameStateController(0, new TelaInicial());
        engine.addGameStateController(1, new Fase());
        engine.setStartingGameStateController(0);
        engine.run();
    }
}
