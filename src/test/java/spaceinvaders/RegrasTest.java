/*
 * Checks single rules with objects built by hand and no engine: queue order and shot removal, box
 * overlap, an enemy turning at its limits and how long an explosion lasts.
 */
package spaceinvaders;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Point;

import org.junit.jupiter.api.Test;

class RegrasTest
{
    private static <T extends Objeto> T objeto(T obj, int x, int y, int largura, int altura)
    {
        obj.setPosicao(x, y);
        obj.setDimensao(new Dimension(largura, altura));
        return obj;
    }

    @Test
    void controleObjetoMantemAOrdemETiraOTiroNaLinha()
    {
        ControleObjeto fila=new ControleObjeto();
        Objeto a=new Objeto(), b=new Objeto(), c=new Objeto();
        fila.adicionar(a);
        fila.adicionar(b);
        fila.adicionar(c);
        assertSame(a, fila.remover());
        assertSame(b, fila.remover());
        assertSame(c, fila.remover());

        // The test expects the shot to rise one pixel a step: from y 52 the first step leaves it
        // at 51 and it stays, the second puts it exactly on 50, where step(10, 50) drops it.
        TiroNave tiro=objeto(new TiroNave(), 0, 52, 22, 22);
        tiro.setLimitesMovimento(new Point(0,52), new Point(0,0));
        fila.adicionar(tiro);
        fila.step(10, 50);
        assertEquals(1, fila.size());
        fila.step(10, 50);
        assertEquals(0, fila.size());
    }

    @Test
    void colidiuSoQuandoAsCaixasSeSobrepoem()
    {
        Objeto a=objeto(new Objeto(), 100, 100, 40, 30);
        assertTrue(a.colidiu(objeto(new Objeto(), 130, 120, 22, 22)));
        assertTrue(a.colidiu(objeto(new Objeto(), 80, 80, 100, 100)));
        // Touching edges are no overlap under the strict < checks: 140 equals 100+40, and below,
        // 130 equals 100+30.
        assertFalse(a.colidiu(objeto(new Objeto(), 140, 100, 22, 22)));
        assertFalse(a.colidiu(objeto(new Objeto(), 100, 130, 22, 22)));
    }

    @Test
    void inimigoVoltaNosLimites()
    {
        Inimigo ini=objeto(new Inimigo(), 749, 0, 42, 42);
        ini.setLimitesMovimento(new Point(0,0), new Point(750,0));
        ini.step(10);
        // At 749 the enemy still moves right to 750, turns there, takes 749 steps down to 0 and
        // turns right again.
        assertEquals(750, ini.x);
        ini.step(10);
        assertEquals(749, ini.x);
        for(int i=0;i<749;i++) ini.step(10);
        assertEquals(0, ini.x);
        ini.step(10);
        assertEquals(1, ini.x);
    }

    @Test
    void explosaoTerminaDepoisDoUltimoQuadro()
    {
        Explosao ex=new Explosao();
        ex.setFrames(0, 2);
        ex.setAtraso(2);
        // With atraso 2 a frame advances on every even step: five steps reach frame 2, the last,
        // and the sixth gives 3, past quadroFinal.
        for(int i=0;i<5;i++) ex.step(10);
        assertFalse(ex.terminouExplosao());
        ex.step(10);
        assertTrue(ex.terminouExplosao());
    }
}
