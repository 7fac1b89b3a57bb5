// Stand-in for the javaPlay engine, which no registry serves: only what the game calls.
package javaPlay;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

/**
 * One engine: the game states by number, the 800x600 window and the game loop.
 */
public class GameEngine
{
    //periodo de um quadro em ms: os tiros andam um pixel por quadro
    private static final long PERIODO=10;

    private static GameEngine instancia=null;

    private final Map<Integer, GameStateController> estados=new HashMap<>();
    private final Keyboard keyboard=new Keyboard();
    private final Mouse mouse=new Mouse();
    private GameStateController estadoAtual=null;
    private volatile Integer proximoEstado=null;
    private volatile boolean desligar=false;

    public static synchronized GameEngine getInstance()
    {
        if(instancia==null) instancia=new GameEngine();
        return instancia;
    }

    public void addGameStateController(int id, GameStateController estado)
    {
        estados.put(id, estado);
    }

    public void setStartingGameStateController(int id)
    {
        proximoEstado=id;
    }

    /**
     * The switch happens at the start of the next frame.
     */
    public void setNextGameStateController(int id)
    {
        proximoEstado=id;
    }

    public Keyboard getKeyboard()
    {
        return keyboard;
    }

    public Mouse getMouse()
    {
        return mouse;
    }

    /**
     * The loop ends after the current frame, the window closes and run() returns.
     */
    public void requestShutdown()
    {
        desligar=true;
    }

    public void run()
    {
        JFrame janela=new JFrame("Space Invaders");
        Canvas tela=new Canvas();
        tela.setPreferredSize(new Dimension(800, 600));
        tela.setIgnoreRepaint(true);
        tela.addKeyListener(keyboard);
        tela.addMouseListener(mouse);
        tela.addMouseMotionListener(mouse);
        janela.add(tela);
        janela.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        janela.addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent e)
            {
                requestShutdown();
            }
        });
        janela.setResizable(false);
        janela.pack();
        janela.setLocationRelativeTo(null);
        janela.setVisible(true);
        tela.createBufferStrategy(2);
        BufferStrategy buffer=tela.getBufferStrategy();
        tela.requestFocus();

        long anterior=System.currentTimeMillis();
        while(!desligar)
        {
            long inicio=System.currentTimeMillis();
            trocarEstado();
            estadoAtual.step(inicio-anterior);
            anterior=inicio;
            Graphics g=buffer.getDrawGraphics();
            estadoAtual.draw(g);
            g.dispose();
            buffer.show();
            Toolkit.getDefaultToolkit().sync();
            long resto=PERIODO-(System.currentTimeMillis()-inicio);
            if(resto>0)
            {
                try
                {
                    Thread.sleep(resto);
                }
                catch(InterruptedException e)
                {
                    break;
                }
            }
        }
        janela.dispose();
    }

    private void trocarEstado()
    {
        Integer id=proximoEstado;
        if(id==null) return;
        proximoEstado=null;
        if(estadoAtual!=null)
        {
            estadoAtual.stop();
            estadoAtual.unload();
        }
        estadoAtual=estados.get(id);
        estadoAtual.load();
        estadoAtual.start();
    }
}
