package spaceinvaders;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javaPlay.GameEngine;
import javaPlay.Mouse;
import javaPlay.Sprite;

public class TelaInicial extends Tela
{
    //informa se o usuario clicou em um dos botoes da tela inicial
    private boolean clicouNoBotao=false;
    
    //dados do mouse
    private Mouse mouse=null;
    
    //animacao desenhada sobre o botao selecionado pelo usuario
    private Objeto animarOpcao=null;      
    
    //informa se o usuario selecionou um dos botoes
    private boolean animarBotao=false;
    
    //informa se a tela de instrucoes esta sendo mostrada
    private boolean telaInstrucoesAtiva=false;
    
    //sprite da tela de instrucoes do jogo
    private Sprite spriteInstrucao=null;
    
    @Override
    public void load()
    {
        //carregando o plano de fundo e as opcoes
        spriteFundo=new Sprite ("imagens/telaInicial.png",1,800,600);
                
        animarOpcao=new Objeto();   
       
        Dimension dimensao=new Dimension(154, 22); 
        animarOpcao.setDimensao(dimensao);       
        animarOpcao.setSprite(new Sprite("imagens/animacaoOpcoes.png",7,dimensao.width,dimensao.height));            
        animarOpcao.setFrames(0, 6);
        
        mouse=GameEngine.getInstance().getMouse();            
        
        spriteInstrucao=new Sprite("imagens/instrucoes.png",1,225,116);          
    }
    
    /**
     * Returns 1, 2 or 3 for the button hit areas (Instructions, Play, Exit), or 0 outside them;
     * the bounds are exclusive.
     */
    private int botaoSelecionado()
    {
        Point p=mouse.getMousePos();        
        if(p.x>90 && p.x<260 && p.y>370 && p.y<400) return 1;//cursor sobre o botao Instrucoes
        if(p.x>380 && p.x<472 && p.y>445 && p.y<475) return 2;//cursor sobre o botao Jogar
        if(p.x>605 && p.x<675 && p.y>380 && p.y<410) return 3;//cursor sobre o botao Sair
        return 0;
    }
    
    @Override
    public void step(long time)
    {
        int botao=botaoSelecionado(); 
        if(botao!=0)
        {
            animarBotao=true;
            switch (botao)
            {
                case 1: animarOpcao.setPosicao(85,376); break;
                case 2: animarOpcao.setPosicao(339,449); break;
                case 3: animarOpcao.setPosicao(554,385); break;            
            }
            // The click happens on release over a button; moving off every button clears the
            // pressed flag below.
            if(mouse.isLeftButtonPressed()) clicouNoBotao=true;//o usuario clickou em um dos botoes
            if(clicouNoBotao && !mouse.isLeftButtonPressed())
            {
                // Any click first hides the instructions, so only the Instructions button leaves
                // them shown.
                telaInstrucoesAtiva=false;
                switch(botao)
                {
                    case 1: telaInstrucoesAtiva=true; break;
                    case 2: GameEngine.getInstance().setNextGameStateController(1); break;
                    case 3: GameEngine.getInstance().requestShutdown();break;                        
                }
                clicouNoBotao=false;
            }      
        }
        else 
        {
            animarBotao=false;
            clicouNoBotao=false;
            // Leaving all buttons hides the instructions, so they are shown only while the cursor
            // stays over a button.
            if(telaInstrucoesAtiva) telaInstrucoesAtiva=false;
        }
                
    }
    
    @Override
    public void unload()
    {
        super.unload();
        animarOpcao=null;
    }

    @Override
    public void draw(Graphics g)
    {
        super.draw(g);
        if(animarBotao) animarOpcao.draw(g);
        if(telaInstrucoesAtiva) spriteInstrucao.draw(g, 100, 400);
    }        
}
