/*
 * Drives the title and end screens through Entrada's fake input and reads the engine's pending
 * requests. It checks which button a click picks, that a click needs press and release over the
 * same button, and that the end screen closes only when Enter is released.
 */
package spaceinvaders;

import static org.junit.jupiter.api.Assertions.*;
import static spaceinvaders.Entrada.*;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import javaPlay.Sprite;

class TelasTest
{
    @BeforeEach
    void motorParado() throws Exception
    {
        reiniciarMotor();
    }

    //move o cursor, pressiona e solta o botao esquerdo, um passo em cada
    private void clicar(TelaInicial tela, int x, int y)
    {
        // A step between events lets the screen see the move, the press and the release as
        // separate frames.
        mouse(x, y);
        tela.step(10);
        botao(true);
        tela.step(10);
        botao(false);
        tela.step(10);
    }

    @Test
    void telaInicialEscolheOBotaoSobOCursor() throws Exception
    {
        TelaInicial tela=new TelaInicial();
        tela.load();

        clicar(tela, 10, 10);
        assertNull(estadoPedido());
        assertFalse(desligamentoPedido());
        // A click on empty space requests nothing, and the title image still shows at 150,385.
        assertEquals(cor("telaInicial.png"), desenhar(tela).getRGB(150, 385));

        clicar(tela, 150, 385);
        // Clicking 150,385 must show the options animation there and the instructions below.
        assertEquals(cor("animacaoOpcoes.png"), desenhar(tela).getRGB(150, 385));
        assertEquals(cor("instrucoes.png"), desenhar(tela).getRGB(150, 450));
        assertNull(estadoPedido());

        //pressionar sobre Jogar e soltar fora dos botoes nao clica, nem depois ao passar sobre Jogar
        mouse(425, 460);
        tela.step(10);
        botao(true);
        tela.step(10);
        mouse(10, 10);
        tela.step(10);
        botao(false);
        tela.step(10);
        mouse(425, 460);
        tela.step(10);
        assertNull(estadoPedido());

        clicar(tela, 425, 460);
        // The button at 425,460 requests state 1, the game phase in Main.
        assertEquals(1, estadoPedido());

        clicar(tela, 640, 395);
        // The button at 640,395 requests shutdown.
        assertTrue(desligamentoPedido());
    }

    @Test
    void telaFinalFechaAoSoltarEnter() throws Exception
    {
        TelaFinal tela=new TelaFinal(new Sprite("imagens/perdeu.png",1,800,600));
        tela.load();
        tecla(KeyEvent.VK_ENTER, true);
        // Holding Enter down for three steps must not close the screen.
        for(int i=0;i<3;i++) tela.step(10);
        assertFalse(desligamentoPedido());
        tecla(KeyEvent.VK_ENTER, false);
        tela.step(10);
        assertTrue(desligamentoPedido());
    }
}
