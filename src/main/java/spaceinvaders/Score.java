/*
 * Keeps a running total and draws it as texto followed by the number, in cor, with x,y as the left
 * end of the text baseline.
 */
package spaceinvaders;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Points written on screen after a label.
 */
public class Score
{
    private int pontos;
    private int x;
    private int y;
    private String texto;
    private Color cor;
    
    public Score(int pontos, int x, int y, String texto, Color cor)
    {
        this.pontos=pontos;
        this.x=x;
        this.y=y;
        this.texto=texto;
        this.cor=cor;
    }
    
    //soma os pontos recebidos
    public void setScore(int pontos)
    {
        // Adds rather than replaces: starting from 0, setScore(3) twice gives 6.
        this.pontos+=pontos;
    }
    
    public void draw(Graphics g)
    {
        g.setColor(cor);
        g.setFont(new Font("Arial", Font.BOLD, 18));
        g.drawString(texto+pontos, x, y);
    }
}
