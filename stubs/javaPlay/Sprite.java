// Stand-in for the javaPlay engine, which no registry serves: only what the game calls.
package javaPlay;

import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * An image from the classpath holding a strip of frames side by side; the caller chooses the frame
 * to draw.
 */
public class Sprite implements Cloneable
{
    private final Image imagem;
    private final int numQuadros;
    private final int largura;
    private final int altura;
    private int quadro=0;

    public Sprite(String file, int frames, int width, int height)
    {
        try
        {
            imagem=ImageIO.read(Sprite.class.getClassLoader().getResource(file));
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(file, e);
        }
        numQuadros=frames;
        largura=width;
        altura=height;
    }

    public void setCurrAnimFrame(int frame)
    {
        quadro=frame;
    }

    /**
     * Draws the current frame with its top left at x,y; a frame past the strip draws nothing.
     */
    public void draw(Graphics g, int x, int y)
    {
        if(quadro<0 || quadro>=numQuadros) return;
        int sx=quadro*largura;
        g.drawImage(imagem, x, y, x+largura, y+altura, sx, 0, sx+largura, altura, null);
    }

    @Override
    public Sprite clone()
    {
        try
        {
            return (Sprite) super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            throw new AssertionError(e);
        }
    }
}
