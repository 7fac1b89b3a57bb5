/*
 * Drives a Fase step by step, with keys held through Entrada and its private queues, score and
 * ship read by reflection, to check ship movement, shooting, enemy waves, lost lives and beating
 * the boss. Each test gets a fresh Fase after engine requests are cleared, and the arrow and space
 * keys are released afterwards because every test shares one Keyboard.
 */
package spaceinvaders;

import static org.junit.jupiter.api.Assertions.*;
import static spaceinvaders.Entrada.*;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import javaPlay.GameEngine;
import javaPlay.GameStateController;

class FaseTest
{
    private Fase fase;

    @BeforeEach
    void novaFase() throws Exception
    {
        reiniciarMotor();
        fase=new Fase();
        fase.load();
        fase.start();
    }

    @AfterEach
    void soltarTeclas()
    {
        for(int codigo : new int[] {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_SPACE}) tecla(codigo, false);
    }

    private ControleObjeto fila(String nome) throws Exception
    {
        return ler(fase, nome);
    }

    //os objetos da fila, na ordem, sem mudar a fila
    private List<Objeto> objetos(ControleObjeto fila)
    {
        List<Objeto> lista=new ArrayList<>();
        // The bound stays fixed because each removed object goes back on the end, so one full turn
        // returns the queue to its starting order.
        for(int i=0;i<fila.size();i++)
        {
            Objeto obj=fila.remover();
            lista.add(obj);
            fila.adicionar(obj);
        }
        return lista;
    }

    private int pontos() throws Exception
    {
        return ler(ler(fase, "pontuacao"), "pontos");
    }

    private Objeto nave() throws Exception
    {
        return ler(fase, "nave");
    }

    //segura a seta que leva a nave ate x, ou nenhuma
    private void guiarNave(int x) throws Exception
    {
        // The window from x-2 to x+2 is 5 pixels wide, wider than the ship's 3-pixel step, so the
        // ship always lands inside it and both keys go up instead of swinging back and forth.
        tecla(KeyEvent.VK_LEFT, nave().x > x+2);
        tecla(KeyEvent.VK_RIGHT, nave().x < x-2);
    }

    private GameStateController estado2() throws Exception
    {
        // Main registers only states 0 and 1, so state 2 is read straight from the engine's map.
        Map<Integer, GameStateController> estados=ler(GameEngine.getInstance(), "estados");
        return estados.get(2);
    }

    private void passos(int n)
    {
        // Each step passes 10 ms, the stub engine's frame period.
        for(int i=0;i<n;i++) fase.step(10);
    }

    @Test
    void naveAndaComAsSetasSemSairDosLimites() throws Exception
    {
        tecla(KeyEvent.VK_RIGHT, true);
        passos(1);
        // One 3-pixel step from the starting x of 350 gives 353; 150 more would reach 803, so 780
        // is the clamp.
        assertEquals(353, nave().x);
        passos(150);
        assertEquals(780, nave().x);
        tecla(KeyEvent.VK_RIGHT, false);
        tecla(KeyEvent.VK_UP, true);
        passos(150);
        // 150 steps up would move 450 pixels, so 100 is the top limit.
        assertEquals(100, nave().y);
    }

    @Test
    void espacoSoltoDisparaUmTiroQueSobe() throws Exception
    {
        tecla(KeyEvent.VK_SPACE, true);
        passos(5);
        // Holding space fires nothing; the shot appears on the step after release.
        assertEquals(0, fila("tirosNave").size());
        tecla(KeyEvent.VK_SPACE, false);
        passos(1);
        assertEquals(1, fila("tirosNave").size());
        Objeto tiro=objetos(fila("tirosNave")).get(0);
        int y=tiro.y;
        passos(1);
        assertEquals(y-1, tiro.y);
    }

    @Test
    void tiroDaNaveDerrubaInimigoEOndasSeSucedem() throws Exception
    {
        passos(1);
        ControleObjeto inimigos=fila("inimigos");
        assertEquals(4, inimigos.size());
        //um tiro por vez, ate um inimigo cair
        for(int i=0;i<50000 && inimigos.size()==4;i++)
        {
            // Space goes down only on even passes with no shot in flight and comes up on the next
            // pass, so each release fires a single shot.
            tecla(KeyEvent.VK_SPACE, fila("tirosNave").size()==0 && i%2==0);
            passos(1);
        }
        assertEquals(3, inimigos.size());
        // One enemy down is worth 3 points.
        assertEquals(3, pontos());
        ControleObjeto explosoes=fila("explosoesInimigos");
        assertEquals(1, explosoes.size());
        for(int i=0;i<2000 && explosoes.size()>0;i++) passos(1);
        assertEquals(0, explosoes.size());

        // Each cleared wave is replaced on the next step by a larger one, and after the wave of 36
        // the boss is set.
        int[] ondas={9, 21, 36};
        for(int tamanho : ondas)
        {
            inimigos.clear();
            passos(1);
            assertEquals(tamanho, inimigos.size());
        }
        assertNotNull(ler(fase, "chefao"));
    }

    @Test
    void tiroInimigoTiraUmaVidaEAUltimaPerde() throws Exception
    {
        ControleObjeto vidas=fila("vidas");
        // The placed shot is added after this step so the clearing does not remove it.
        passos(1);//a primeira onda limpa os tiros inimigos
        //um tiro no canto inferior direito da nave, fora dos 40x29 de um icone de vida
        TiroInimigo tiro=new TiroInimigo();
        tiro.setDimensao(new Dimension(22,22));
        tiro.setLimitesMovimento(new Point(0,0),new Point(0,754));
        tiro.setPosicao(nave().x+60, nave().y+40);
        fila("tirosInimigo").adicionar(tiro);
        passos(1);
        assertEquals(4, vidas.size());
        //a nave sobe ate y 300 e vai para debaixo do tiro inimigo
        for(int i=0;i<200000 && vidas.size()>0;i++)
        {
            List<Objeto> tiros=objetos(fila("tirosInimigo"));
            // Steers to 9 pixels left of the first enemy shot so that shot falls onto the ship.
            if(!tiros.isEmpty()) guiarNave(tiros.get(0).x-9);
            tecla(KeyEvent.VK_UP, nave().y > 300);
            int antes=vidas.size();
            passos(1);
            if(vidas.size()<antes)
            {
                assertEquals(antes-1, vidas.size());
                // After each lost life the ship must be back at its start, 350,490.
                assertEquals(350, nave().x);
                assertEquals(490, nave().y);
            }
        }
        assertEquals(0, vidas.size());
        // Losing the last life requests state 2, which must draw the loss image at the centre.
        assertEquals(2, estadoPedido());
        assertEquals(cor("perdeu.png"), desenhar(estado2()).getRGB(400, 300));
    }

    @Test
    void chefaoCaiNoOctogesimoTiro() throws Exception
    {
        passos(1);
        for(int i=0;i<4;i++)
        {
            fila("inimigos").clear();
            passos(1);
        }
        Inimigo chefao=ler(fase, "chefao");
        assertEquals(0, fila("inimigos").size());
        //a nave sobe, segue o chefao e dispara a cada dois passos, livre dos tiros inimigos
        for(int i=0;i<100000 && estadoPedido()==null;i++)
        {
            fila("tirosInimigo").clear();
            guiarNave(chefao.x-12);
            tecla(KeyEvent.VK_UP, true);
            tecla(KeyEvent.VK_SPACE, i%2==0);
            passos(1);
            int tiros=ler(fase, "numTirosSofridosChefao");
            // Each boss hit is worth 10 points, checked after every step.
            assertEquals(10*tiros, pontos());
        }
        // The loop stops once a state is requested; the boss must fall on exactly the 80th hit.
        assertEquals(80, (int) ler(fase, "numTirosSofridosChefao"));
        assertEquals(2, estadoPedido());
        assertEquals(cor("ganhou.png"), desenhar(estado2()).getRGB(400, 300));
    }
}
