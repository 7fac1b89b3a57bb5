/*
 * Runs the playing state of the game. load builds the ship, background, score and life icons, and
 * start places the ship. Each step spawns the next wave when the field is empty, advances every
 * object, adds and resolves shots, and switches to an end screen on loss or win. Enemies, shots,
 * lives and explosions sit in ControleObjeto collections that the code walks by taking an object
 * with remover and putting it back with adicionar. The shared fields numFase, existeChefao and
 * taxaTirosInimigo tie the waves, the boss and the enemy fire rate together, and load must run
 * before start, step or draw, which all use what it creates.
 */
package spaceinvaders;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;

import javaPlay.GameEngine;
import javaPlay.GameStateController;
import javaPlay.Keyboard;
import javaPlay.Sprite;

public class Fase implements GameStateController
{
    private Nave nave=null;
    private Sprite fundo=null;
    private Score pontuacao=null;
    private ControleObjeto inimigos=null;
    private ControleObjeto tirosInimigo=null;
    private ControleObjeto tirosNave=null;
    private ControleObjeto vidas=null;
    private ControleObjeto explosoesInimigos=null;
    
    /**
     * Number of life icons made in load; vidas.size() then counts the lives left, and step ends
     * the game when it reaches 0.
     */
    private int NUM_MAX_VIDAS=5;
    
    /**
     * Set while space is held, so that adicionarTiroNave fires one shot per press, on release.
     */
    private boolean pressionouBarraEspaco=false;
    
    private Keyboard keyboard=null;
    
    //indice da fase atual
    private int numFase=0;
    //numero de fases = numero de estados que o enxame de inimigos assume
    private int NUM_MAX_FASES=4;
    //numero de colisoes entre o chefao e os tiros da nave
    private int numTirosSofridosChefao=0;
    //indica se o chefao foi gerado
    private boolean existeChefao=false;
    //probabilidade de um inimigo disparar um tiro 
    private double taxaTirosInimigo=0.00;
    
    //objeto da classe inimigo que representa o chefao
    private Inimigo chefao=null;   
    
    @Override
        public void load()
        {
            pontuacao=new Score(0,15,60,"Pontos: ",Color.red);
            inimigos=new ControleObjeto();
            explosoesInimigos=new ControleObjeto();
            tirosInimigo=new ControleObjeto();
            tirosNave=new ControleObjeto();
            vidas=new ControleObjeto();
            nave=new Nave();        
            fundo=new Sprite("imagens/fundo.png",1,800,600);
            
            keyboard=GameEngine.getInstance().getKeyboard();
            
            // The ship sprite has 3 frames of 98x72, and frames 0 to 2 are animated.
            Dimension dimensao=new Dimension(98, 72);
            nave.setSprite(new Sprite("imagens/nave.png",3,dimensao.width,dimensao.height));
            nave.setDimensao(dimensao);
            nave.setFrames(0, 2);
            nave.setPosicao(new Point(400,480));
            
            // The icons are laid out from the right edge leftwards, each one icon width (40)
            // further left: 740, 700, 660, 620 and 580 for five lives, all at y=10.
            int x=740;            
            Sprite sprite=new Sprite("imagens/nave_vida.png",1,40,29);
            // A new Dimension for the life icons, as setDimensao keeps the ship's own object.
            dimensao=new Dimension(40, 29);
            
            for(int i=0;i<NUM_MAX_VIDAS ;i++)
            {
                Objeto obj=new Objeto();
                // Each icon gets its own clone of the one loaded sprite, rather than every icon
                // sharing a single Sprite object.
                obj.setSprite(sprite.clone());
                obj.setDimensao(dimensao);
                obj.setFrames(0, 0);
                obj.setPosicao(x, 10);
                vidas.adicionar(obj);
                x-=obj.getDimensao().width;
            }
            
        }

        @Override
        public void unload()
        {
            nave=null;
            fundo=null;
            inimigos=null;
            tirosInimigo=null;
            tirosNave=null;
            vidas=null;
            keyboard=null;
            chefao=null;
            pontuacao=null;
        }

        public void start()
        {
            posInicialNave();
        }
        
        /**
         * Used by start and again after every hit on the ship, so a lost life always restarts from
         * 350,490, overriding the 400,480 set in load. Movement is bounded to x 0..780 and y
         * 100..490.
         */
        private void posInicialNave()
        {
            nave.setPosicao(new Point(350,490));
            nave.setLimitesMovimento(new Point(0,100),new Point(780,490));
        }

        public void step(long timeElapsed)
        {                                 
            // Runs first, so that a freshly spawned wave already exists before anything moves or
            // is tested for hits.
            estadoFase();//gera os inimigos da proxima fase, se necessario
            nave.step(timeElapsed);
            inimigos.step(timeElapsed);
            tirosNave.step(timeElapsed,50);
            tirosInimigo.step(timeElapsed,550);
            explosoesInimigos.step(timeElapsed);
            // Finished explosions are dropped only after they have been stepped this frame.
            explosoesFinalizadas();
            adicionarTiroNave();//adicionar novo tiro gerado pela nave
            adicionarTiroInimigo();//adicionar novo tiro gerado pelo inimigo ou chefao
            // InimigoRecebeuTiroNave tests just one ship shot per call, so at most one enemy falls
            // per step.
            if(InimigoRecebeuTiroNave()) pontuacao.setScore(3);//inimigo derrotado            
            // destruiuNave runs first and clears both shot lists on a hit; only then is one life
            // icon removed and the ship put back.
            if( destruiuNave() && vidas.size()>0){//nave atingida
            vidas.remover();
            posInicialNave();                
            }            
            // telaFinal is called on every step in which no lives remain.
            if(vidas.size()==0)//nave destruida, acabaram as vidas
            {                                                
                telaFinal(new Sprite("imagens/perdeu.png",1,800,600));               
            }            
            // The boss moves and takes hits only once faseQUATRO has created it. It is worth 10
            // points a hit, against 3 for a regular enemy. Hits rise by one at a time, so the ==80
            // test is met on the 80th hit.
            if(existeChefao)
            {                
                chefao.step(timeElapsed);               
                if(chefaoRecebeuTiroDaNave()) pontuacao.setScore(10);
                if(numTirosSofridosChefao==80) telaFinal(new Sprite("imagens/ganhou.png",1,800,600)); 
            }            
        }
              
        /**
         * Registers a new TelaFinal under state id 2 on each call and then selects it as the next
         * state.
         */
        private void telaFinal(Sprite sprite)
        {            
            GameEngine.getInstance().addGameStateController(2, new TelaFinal(sprite)); 
            GameEngine.getInstance().setNextGameStateController(2);   
        }
    
        /**
         * Painted back to front: background first, explosions last over the rest, then the label.
         * The boss is drawn only when numFase equals NUM_MAX_FASES (4), the same step in which
         * faseQUATRO creates chefao, so it is not null there.
         */
        public void draw(Graphics g) 
        {
            fundo.draw(g,0,0);
            nave.draw(g);
            inimigos.draw(g);
            tirosInimigo.draw(g); 
            tirosNave.draw(g);
            vidas.draw(g);
            pontuacao.draw(g);
            explosoesInimigos.draw(g);
            if(numFase==NUM_MAX_FASES) chefao.draw(g);            
            g.setColor(Color.gray);  
            g.setFont(new Font("Arial", Font.BOLD, 18)); 
            g.drawString("Vidas: ",530,60);//escrever a string Vidas na tela
        }
        
        /**
         * The count is read once before the loop because finished explosions are not put back,
         * which shrinks the size while the loop runs; each explosion is taken out once and
         * re-added only if its animation is still running.
         */
        private void explosoesFinalizadas()
        {
            int num=explosoesInimigos.size();
            for(int i=0;i<num;i++)
            {
                Objeto obj=explosoesInimigos.remover();
                Explosao ex=(Explosao) obj;
                if(!ex.terminouExplosao()) explosoesInimigos.adicionar(obj);                                     
            }            
        }

        public void stop()
        {
        }
        
        public void adicionarTiroInimigo()
        {
            // This is a chance per step: at 0.003 in phase 1, a shot appears on average about once
            // every 333 steps.
            if((Math.random()  < (taxaTirosInimigo)))
            { 
                TiroInimigo tiro=new TiroInimigo();
                Dimension d=new Dimension(22,22);               
                tiro.setSprite(new Sprite("imagens/tiroInimigo.png",7,d.width,d.height));
                tiro.setFrames(0, 6);//setar a janela do sprite
                tiro.setDimensao(d);
                tiro.setLimitesMovimento(new Point(0,0),new Point(0,754));   //setar os limites
                if(inimigos.size()>0)//disparar um tiro do proximo inimigo da fila
                {
                    // The first enemy fires and is put back at the end, so successive shots come
                    // from the enemies in turn.
                    Objeto obj=inimigos.remover();
                    tiro.setPosicao(new Point(obj.x+10,obj.y+15));
                    tirosInimigo.adicionar(tiro);
                    inimigos.adicionar(obj);
                }else if(existeChefao)//existe chefao?
                {
                    tiro.setPosicao(new Point(chefao.x+35,chefao.y+50));
                    tirosInimigo.adicionar(tiro);                                        
                }
            }            
        }
        
        public void adicionarTiroNave()
        {
            //utilizado para evitar que o usuario mantenha pressionado
            //a tecla barra de espaco
            if(keyboard.keyDown(KeyEvent.VK_SPACE)) pressionouBarraEspaco=true;            
            // The shot is made on the step in which space is seen released after being held.
            if(pressionouBarraEspaco && !keyboard.keyDown(KeyEvent.VK_SPACE))
            {
                TiroNave tiro=new TiroNave();                
                Dimension d=new Dimension(22,22);
                tiro.setDimensao(d);
                tiro.setSprite(new Sprite("imagens/tiroNave.png",7,d.width,d.height));
                // The shot starts 38 px right of and 15 px above the ship's position.
                Point p=new Point(nave.x+38,nave.y-15);
                tiro.setPosicao(p);
                tiro.setFrames(0, 6);//frames a serem mostrados
                tiro.setLimitesMovimento(new Point(p),new Point(0,0));                
                tirosNave.adicionar(tiro);
                pressionouBarraEspaco=false;
                
            }
        }

        /**
         * size() stays the same while a shot is removed and re-added, so the loop visits each
         * enemy shot once. On a hit it returns early after clearing both lists, so the shot that
         * hit is not put back.
         */
        private boolean destruiuNave()
        {
            Objeto tiro;
            for(int i=0;i<tirosInimigo.size();i++)
            {
                tiro=tirosInimigo.remover();
                if(nave.colidiu(tiro)){
                    tirosInimigo.clear();
                    tirosNave.clear();                  
                    return true;
                }
                tirosInimigo.adicionar(tiro);
            }
            return false;
        }
        
        /**
         * Only the first ship shot is tested on each step; a miss goes back to the end, so on
         * later steps the shots are tested in turn. A shot that hits is not re-added.
         */
        private boolean chefaoRecebeuTiroDaNave()
        {            
            if(tirosNave.size()>0)
            {
                Objeto tiroNave=tirosNave.remover();
                if(tiroNave.colidiu(chefao))
                {
                    ++numTirosSofridosChefao;                    
                    // At 15 hits the boss switches to frames 5 to 9 and the fire rate rises by
                    // 0.002 (0.006 to 0.008). At 30 hits it switches to frames 10 to 14.
                    switch (numTirosSofridosChefao)//controla o estado do chefao
                    {
                        case 15: 
                            chefao.setFrames(5,9); 
                            taxaTirosInimigo+=0.002; 
                            break;//muda o estado do chefao
                        case 30 : chefao.setFrames(10,14); break;//muda o estado do chefao
                    }
                    return true;
                }else tirosNave.adicionar(tiroNave);
            }            
            return false;
        }

        /**
         * One ship shot is tested against every enemy by cycling through the enemies numInimigos
         * times. On a hit, neither the shot nor the enemy is put back, and a 128x128 explosion is
         * queued 30 px left of and 40 px above the 42x42 enemy. On a miss, the shot returns to the
         * end of tirosNave.
         */
        private boolean InimigoRecebeuTiroNave()
        {
            if(inimigos.size()>0 && tirosNave.size()>0)
            {
                Objeto tiroNav;              
                tiroNav=tirosNave.remover();
                int numInimigos=inimigos.size();
                while(numInimigos>0)
                {
                   Objeto inimi=inimigos.remover();
                   if(tiroNav.colidiu(inimi))
                   {
                       Explosao expl=new Explosao();
                       Dimension d=new Dimension(128,128);
                       expl.setSprite(new Sprite("imagens/explosao.png",5,d.width,d.height));
                       expl.setDimensao(d);//imagem de explosao
                       expl.setFrames(0, 4);
                       expl.setPosicao(new Point(inimi.x-30,inimi.y-40));
                       expl.setAtraso(20);
                       explosoesInimigos.adicionar(expl);
                       return true;
                   }
                   inimigos.adicionar(inimi);
                   numInimigos--;
                }                                
                tirosNave.adicionar(tiroNav);
            }           
            return false;
        }
       
        private void estadoFase()//gerencia cada uma das quatro fase do jogo
        {            
            // A new wave starts only when no enemies and no boss are left. Once faseQUATRO sets
            // existeChefao, this never fires again.
            if(inimigos.size()==0 && !existeChefao)
            {
                // Leftover shots and explosions from the finished wave are cleared first.
                tirosInimigo.clear();
                tirosNave.clear();
                explosoesInimigos.clear();
                
                // A 42x42 template with 5 frames; every enemy of the wave is cloned from it.
                Inimigo ini=new Inimigo();
                ini.setPosicao(new Point(0,0));    
                Dimension d=new Dimension(42,42);                
                ini.setDimensao(d);
                ini.setFrames(0,4);// quadros da animacao do inimigo
                ini.setSprite(new Sprite("imagens/inimigo.png",5,d.width,d.height));
                ini.setLimitesMovimento(new Point(0,0),new Point(750,0));//limite para o inimigo
                // The pre-increment makes the first call phase 1. Each phase sets its own fire
                // rate and layout.
                switch(++numFase)
                {
                    case 1: taxaTirosInimigo=0.003; faseUM(ini,4); break;                      
                    case 2: taxaTirosInimigo=0.005; faseDOIS(ini,5); break;                                                               
                    case 3: taxaTirosInimigo=0.004; faseTRES(ini,8); break;                                                
                    case 4: taxaTirosInimigo=0.006; faseQUATRO(ini,4,9); break;
                }
            }                       
        }
        
        /**
         * Places clones in one row, x advancing by width+10 = 52, so 4 enemies from x=200 sit at
         * 200, 252, 304 and 356.
         */
        private void matrizLinhaInimigos(int colunas,int x,int y,Inimigo ini)
        {
            for(int j=0;j<colunas;j++){                                        
                inimigos.adicionar(ini.clone(new Point(x,y)));
                x+=ini.getDimensao().width+10;                                        
            }
        }
        
        /**
         * With the template height 42 used as incrY, phase 4 gets 4 rows of 9 enemies from x=150,
         * at y 100, 142, 184 and 226.
         */
        private void matrizInimigos(int linhas,int colunas,int xInicial,int yInicial,int incrY,Inimigo ini)
        {
            int y=yInicial;
            for(int i=0;i<linhas;i++)
            {
                matrizLinhaInimigos(colunas,xInicial,y,ini);
                y+=incrY;
            }            
        }
        
        private void faseUM(Inimigo ini,int numInimigos)//primeira fase
        {
            matrizLinhaInimigos(numInimigos,200,100,ini);            
        }
        
        /**
         * Rows of 5 and 4 enemies, the second 25 px right and 50 px lower, for 9 in all.
         */
        private void faseDOIS(Inimigo ini,int numInimigos)//segunda fase
        {
            matrizLinhaInimigos(numInimigos,200,100,ini);
            matrizLinhaInimigos(numInimigos-1,225,150,ini);                                            
        }
        
        /**
         * Rows of 8, 7 and 6 enemies, for 21 in all.
         */
        private void faseTRES(Inimigo ini,int numInimigos)//terceira fase
        {
            matrizLinhaInimigos(numInimigos,200,100,ini);
            matrizLinhaInimigos(numInimigos-1,230,150,ini);
            matrizLinhaInimigos(numInimigos-2,260,200,ini);
        }
        
        /**
         * The boss is a clone of the template, resized to 84x65 with a 15-frame sprite showing
         * frames 0 to 4 at 360,25. The 36 regular enemies are added with it, so the boss fires
         * only once they are all gone.
         */
        private void faseQUATRO(Inimigo ini,int numLinhas,int numColunas)//quarta fase
        {
            //setando o chefao
            chefao=ini.clone();
            Dimension d=new Dimension(84,65);            
            chefao.setDimensao(d);
            chefao.setSprite(new Sprite("imagens/chefao.png",15,d.width,d.height));
            chefao.setFrames(0,4);
            chefao.setPosicao(new Point(360,25));            
            existeChefao=true;
            matrizInimigos(numLinhas,numColunas,150,100,ini.getDimensao().height,ini);                        
        }
}
