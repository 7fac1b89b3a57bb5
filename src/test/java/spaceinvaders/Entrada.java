/*
 * Feeds the engine's shared Keyboard and Mouse with AWT events built by hand, as if a player had
 * typed or clicked, so screens can be stepped without a window. It also draws a state into an
 * 800x600 image and reaches private fields by reflection, which the engine helpers use to read and
 * reset its pending state switch and shutdown flag.
 */
package spaceinvaders;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import javaPlay.GameEngine;
import javaPlay.GameStateController;

/**
 * Test helper: feeds keys and mouse to the engine as a player gives them, draws a state, and reads
 * what the game and the engine keep to themselves.
 */
class Entrada
{
    /**
     * Events need a source component; this Canvas is never shown.
     */
    private static final Canvas ORIGEM=new Canvas();

    static void tecla(int codigo, boolean pressionada)
    {
        KeyEvent e=new KeyEvent(ORIGEM, pressionada ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
        if(pressionada) GameEngine.getInstance().getKeyboard().keyPressed(e);
        else GameEngine.getInstance().getKeyboard().keyReleased(e);
    }

    static void mouse(int x, int y)
    {
        GameEngine.getInstance().getMouse().mouseMoved(new MouseEvent(ORIGEM, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
    }

    static void botao(boolean pressionado)
    {
        // Click count 1 and BUTTON1, because the Mouse only tracks the left button.
        MouseEvent e=new MouseEvent(ORIGEM, pressionado ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1);
        if(pressionado) GameEngine.getInstance().getMouse().mousePressed(e);
        else GameEngine.getInstance().getMouse().mouseReleased(e);
    }

    static BufferedImage desenhar(GameStateController estado)
    {
        BufferedImage tela=new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        estado.draw(tela.getGraphics());
        return tela;
    }

    //cor plana de uma das imagens do jogo
    static int cor(String imagem) throws Exception
    {
        // Takes the top-left pixel of a game image, which tests compare with a pixel drawn by a
        // screen.
        return ImageIO.read(Entrada.class.getClassLoader().getResource("imagens/"+imagem)).getRGB(0, 0);
    }

    private static Field campo(Object obj, String nome) throws Exception
    {
        // getDeclaredField looks only at the object's own class, so a field inherited from a
        // superclass throws NoSuchFieldException.
        Field campo=obj.getClass().getDeclaredField(nome);
        campo.setAccessible(true);
        return campo;
    }

    @SuppressWarnings("unchecked")
    static <T> T ler(Object obj, String nome) throws Exception
    {
        // The caller's target type decides T; a mismatch fails with ClassCastException where the
        // value is used.
        return (T) campo(obj, nome).get(obj);
    }

    static Integer estadoPedido() throws Exception
    {
        return ler(GameEngine.getInstance(), "proximoEstado");
    }

    static boolean desligamentoPedido() throws Exception
    {
        return ler(GameEngine.getInstance(), "desligar");
    }

    //nenhum estado pedido e nenhum desligamento
    static void reiniciarMotor() throws Exception
    {
        // The engine is one shared instance, so requests left by an earlier test must be cleared
        // first.
        campo(GameEngine.getInstance(), "proximoEstado").set(GameEngine.getInstance(), null);
        campo(GameEngine.getInstance(), "desligar").set(GameEngine.getInstance(), false);
    }
}
