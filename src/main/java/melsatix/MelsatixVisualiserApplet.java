/*
 * Runs a four-player card game as a Swing applet and draws each throw, capture and score as it
 * happens. init builds the widgets, players and table on the event thread. The "Play One Pile"
 * button starts a new thread that runs play, which deals a pile into hands and makes each player
 * throw one card at a time. The Table calls back into notifyTableEvent, which credits captures to
 * whichever player is stored in currentPlayer. The Pause button and waitWhilePaused share a lock
 * and the paused flag, which hold the play thread between throws.
 */
package melsatix;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Registered with the table as an observer, so the table's events drive the centre card icon, the
 * capture counts and the score labels, while play drives the order of turns.
 */
public class MelsatixVisualiserApplet extends JApplet implements TableObserver {

    public static final boolean DEBUG = false, VISUALIZE = true;

    /**
     * Holds the four Player objects in seat order; index 0 to 3 matches ids 1 to 4 and the score
     * labels jLabel6, jLabel8, jLabel10 and jLabel12.
     */
    protected Vector players;
    /**
     * currentPlayer is set just before each table.put, so a capture event raised by that put is
     * credited to the thrower; lastCapturingPlayer remembers the latest such thrower for the end
     * of the pile.
     */
    private Player currentPlayer, lastCapturingPlayer;
    private Table table;
    private Thread playThread, timerThread;
    private volatile boolean noStopRequested;
    /**
     * Read and written only while holding pauseLock, in setPaused and waitWhilePaused.
     */
    private boolean paused;
    private final Object pauseLock = new Object(); // Lock object for synchronization

    /**
     * Cards captured per seat in the current pile, reset at the start of play and used only to
     * pick the 3-point bonus.
     */
    private int numCapturedP1, numCapturedP2, numCapturedP3, numCapturedP4;

    /**
     * Maps each Player to the VisualPlayer that owns that seat's four card labels.
     */
    private Hashtable visualMappingOfPlayers;

    /**
     * Assigned in play; message writes here, so messages can only be logged once play has set it.
     */
    private StyledDocument doc;

    /**
     * Player ids 1 to 4 are what notifyTableEvent switches on to choose a counter and a score
     * label, so each id must stay unique and in this range.
     */
    public void initPlayers() {
        Player p1 = new ExamplePlayerImpl2(1, "Player1");
        Player p2 = new ExamplePlayerImpl2(2, "Player2");
        Player p3 = new ExamplePlayerImpl2(3, "Player3");
        Player p4 = new ExamplePlayerImpl(4, "Player4");
        players.add(p1);
        players.add(p2);
        players.add(p3);
        players.add(p4);
    }

    /**
     * Needs at least four entries in players and the widgets from initComponents, which is why
     * init calls initComponents, initPlayers and then this method.
     */
    public void initGame() {
        Player p1 = (Player) players.elementAt(0);
        Player p2 = (Player) players.elementAt(1);
        Player p3 = (Player) players.elementAt(2);
        Player p4 = (Player) players.elementAt(3);

        VisualPlayer vp1 = new VisualPlayer();
        VisualPlayer vp2 = new VisualPlayer();
        VisualPlayer vp3 = new VisualPlayer();
        VisualPlayer vp4 = new VisualPlayer();

        // Each array lists one seat's card labels in the order they appear on screen, left to
        // right or top to bottom.
        JLabel[] cl1 = {jLabel$P1C1, jLabel$P1C2, jLabel$P1C3, jLabel$P1C4};
        JLabel[] cl2 = {jLabel$P2C1, jLabel$P2C2, jLabel$P2C3, jLabel$P2C4};
        JLabel[] cl3 = {jLabel$P3C1, jLabel$P3C2, jLabel$P3C3, jLabel$P3C4};
        JLabel[] cl4 = {jLabel$P4C1, jLabel$P4C2, jLabel$P4C3, jLabel$P4C4};

        vp1.setCardLabels(cl1);
        vp2.setCardLabels(cl2);
        vp3.setCardLabels(cl3);
        vp4.setCardLabels(cl4);

        visualMappingOfPlayers = new Hashtable();
        visualMappingOfPlayers.put(p1, vp1);
        visualMappingOfPlayers.put(p2, vp2);
        visualMappingOfPlayers.put(p3, vp3);
        visualMappingOfPlayers.put(p4, vp4);

        // jLabel1 to jLabel4 name the seats around the table; jLabel5, 7, 9 and 11 name the rows
        // in the score column.
        jLabel1.setText(p1.getName());
        jLabel2.setText(p2.getName());
        jLabel3.setText(p3.getName());
        jLabel4.setText(p4.getName());
        jLabel5.setText(p1.getName());
        jLabel7.setText(p2.getName());
        jLabel9.setText(p3.getName());
        jLabel11.setText(p4.getName());

        // The four players are registered before the applet, so each player can also see every
        // throw and capture.
        table.addObserver(p1);
        table.addObserver(p2);
        table.addObserver(p3);
        table.addObserver(p4);
        table.addObserver(this);
    }

    /**
     * Adds one line to the log pane with a "> " prefix. A BadLocationException is printed and the
     * line is lost, and play keeps going.
     */
    public void message(String s) {
        try {
            doc.insertString(doc.getLength(),
                    "> " + s + "\n",
                    doc.getStyle("regular"));
        } catch (BadLocationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Plays one whole pile on the calling thread, pausing two seconds after each deal and after
     * each throw. Captured counts reset here, but player points carry over, so the score labels
     * add up across piles.
     */
    public void play() {
        doc = jTextPane1.getStyledDocument();
        Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
        // The regular style takes the default style as its parent, so setting the font family on
        // the default style on the next line also reaches regular by inheritance.
        doc.addStyle("regular", def);
        StyleConstants.setFontFamily(def, "SansSerif");

        message("Started playing with a new pile");
        lastCapturingPlayer = null;
        numCapturedP1 = numCapturedP2 = numCapturedP3 = numCapturedP4 = 0;
        Pile pile = new Pile();

        // Four cards go face up on the table before any hands are dealt.
        table.putInitialFourCards(pile.getTopFourCards());

        // Each pass deals four cards to every player and then plays four rounds, so each hand is
        // thrown out in full before the next deal.
        while (!pile.isEmpty()) {
            for (Iterator it = players.iterator(); it.hasNext();) {
                // The same Vector goes to the player's VisualPlayer and to the Player itself, so
                // the shown hand and the played hand start from the same cards.
                Vector v = pile.getTopFourCards();
                Player p = (Player) it.next();
                ((VisualPlayer) visualMappingOfPlayers.get(p)).setHand(v);
                p.setHand(v);
            }
            repaint();
            sleep(2000);
            // Four rounds to match the four cards dealt; in each round every player throws once,
            // in seat order.
            for (int i = 0; i < 4; i++) {
                for (Iterator it = players.iterator(); it.hasNext();) {
                    try {
                        // Blocks here while paused, so a pause takes hold at the next throw and
                        // never in the middle of one.
                        waitWhilePaused();
                        // currentPlayer must be set before table.put, because a capture event
                        // fired inside put credits currentPlayer.
                        currentPlayer = (Player) it.next();
                        Card cardToThrow = currentPlayer.throwCard();
                        // After the table takes the card, the same card is removed from the
                        // player's VisualPlayer so its label can stop showing it.
                        table.put(cardToThrow);
                        ((VisualPlayer) visualMappingOfPlayers.get(currentPlayer)).removeCard(cardToThrow);
                        repaint();
                        sleep(2000);
                    } catch (InterruptedException ex) {
                        // An InterruptedException from waitWhilePaused is only printed; the loop
                        // moves on to the next player.
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Making the last capturer current before cleanTable means that any capture event raised
        // by cleaning the table credits the leftover cards and points to that player.
        currentPlayer = lastCapturingPlayer;
        message("Remaining cards are given to " + currentPlayer.getName()
                + " because he/she was the last to capture the cards on the table");
        table.cleanTable();

        // The single player with the most captured cards gets 3 bonus points
        Hashtable ht = new Hashtable();
        // The map goes from count to seat tag, so equal counts overwrite each other and only the
        // last seat put keeps the key. The tie check below makes sure the map is only read for a
        // count that one seat alone holds.
        ht.put(new Integer(numCapturedP1), "p1");
        ht.put(new Integer(numCapturedP2), "p2");
        ht.put(new Integer(numCapturedP3), "p3");
        ht.put(new Integer(numCapturedP4), "p4");

        Vector v = new Vector();
        v.add(new Integer(numCapturedP1));
        v.add(new Integer(numCapturedP2));
        v.add(new Integer(numCapturedP3));
        v.add(new Integer(numCapturedP4));

        // Sorts ascending, so the last element is the highest count and the one before it is the
        // second highest.
        Collections.sort(v);

        // Bonus only when the top count is unique. For counts 12, 20, 9, 11 the sorted list is 9,
        // 11, 12, 20; 20 differs from 12, ht.get(20) gives "p2", and players[1] gets 3 points. For
        // counts 20, 20, 9, 11 the top two are equal and no one gets the bonus.
        if (!v.elementAt(v.size() - 1).equals(v.elementAt(v.size() - 2))) {
            String p = (String) ht.get(v.elementAt(v.size() - 1));
            Player pl = null;
            if (p.equals("p1")) {
                pl = (Player) players.elementAt(0);
                pl.addPoints(3);
                jLabel6.setText(String.valueOf(pl.getPoints()));
            } else if (p.equals("p2")) {
                pl = (Player) players.elementAt(1);
                pl.addPoints(3);
                jLabel8.setText(String.valueOf(pl.getPoints()));
            } else if (p.equals("p3")) {
                pl = (Player) players.elementAt(2);
                pl.addPoints(3);
                jLabel10.setText(String.valueOf(pl.getPoints()));
            } else if (p.equals("p4")) {
                pl = (Player) players.elementAt(3);
                pl.addPoints(3);
                jLabel12.setText(String.valueOf(pl.getPoints()));
            }

            message(pl.getName()
                    + " is given 3 points because he captured the highest number of cards");
        }

        // Enables the start button again so another pile can be played; jButton1ActionPerformed
        // turned it off.
        jButton1.setEnabled(true);
        repaint();
    }

    /**
     * Called by the Table for each event. A TableCleanedEvent means the current thrower captured
     * the table: it records them as the last capturer, adds the captured card count to their
     * seat's counter, adds the table points and clears the centre icon. A CardThrownEvent shows
     * the thrown card in the centre.
     */
    public void notifyTableEvent(TableEvent evt) {
        if (evt instanceof TableCleanedEvent) {
            lastCapturingPlayer = currentPlayer;

            // An id outside 1 to 4 matches no case, so no counter changes, but the points below
            // are still added.
            switch (currentPlayer.getId()) {
                case 1:
                    numCapturedP1 += ((TableCleanedEvent) evt).getNumCardsOnTable();
                    break;
                case 2:
                    numCapturedP2 += ((TableCleanedEvent) evt).getNumCardsOnTable();
                    break;
                case 3:
                    numCapturedP3 += ((TableCleanedEvent) evt).getNumCardsOnTable();
                    break;
                case 4:
                    numCapturedP4 += ((TableCleanedEvent) evt).getNumCardsOnTable();
                    break;
            }

            currentPlayer.addPoints(((TableCleanedEvent) evt).getPointsOnTable());

            // Only the label for this player's seat is refreshed; the other scores are left as
            // they are.
            if (currentPlayer.getId() == 1) {
                jLabel6.setText(String.valueOf(currentPlayer.getPoints()));
            } else if (currentPlayer.getId() == 2) {
                jLabel8.setText(String.valueOf(currentPlayer.getPoints()));
            } else if (currentPlayer.getId() == 3) {
                jLabel10.setText(String.valueOf(currentPlayer.getPoints()));
            } else if (currentPlayer.getId() == 4) {
                jLabel12.setText(String.valueOf(currentPlayer.getPoints()));
            }

            message(currentPlayer.getName() + " captured the cards on the table.");
            // Clearing the icon leaves the centre empty until the next CardThrownEvent puts a card
            // there.
            jLabel$Table.setIcon(null);
        } else if (evt instanceof CardThrownEvent) {
            Card thrown = ((CardThrownEvent) evt).getThrown();
            jLabel$Table.setIcon(getIconOfCard(thrown));
        }
    }

    /**
     * Loads the card image from the classpath as /res/75/T-V-75.png, where T is the card's type
     * string and V its value string.
     */
    public Icon getIconOfCard(Card c) {
        return new ImageIcon(getClass().
                getResource(
                "/res/75/" + c.getTypeStr() + "-" + c.getValueStr() + "-75.png"));
    }

    /**
     * Pauses the calling thread; an interruption ends only this wait and is printed, so the caller
     * carries on with its next step.
     */
    private void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * players and table are made first because the runnable's initGame uses both. invokeAndWait
     * builds the widgets and players on the event thread and returns once that work is done.
     */
    public void init() {
        players = new Vector<Player>();
        table = new Table();

        try {
            EventQueue.invokeAndWait(new Runnable() {

                public void run() {
                    initComponents();
                    initPlayers();
                    initGame();
                }
            });
        } catch (Exception ex) {
            // A failure while building is printed only, so the applet goes on with whatever parts
            // were set up.
            ex.printStackTrace();
        }
    }

    /**
     * Starts a fresh "Play" thread on each call; the start button is disabled while a pile runs,
     * so only one runs at a time.
     */
    private void startPlayThread() {
        paused = false;
        noStopRequested = true;
        Runnable r = new Runnable() {

            public void run() {
                play();
            }
        };
        playThread = new Thread(r, "Play");
        playThread.start();
    }

    /**
     * The interrupt reaches the play thread only if it is waiting in sleep or waitWhilePaused, and
     * both of those catch it.
     */
    private void stopPlayThread() {
        noStopRequested = false;
        playThread.interrupt();
    }

    /**
     * Paints the content pane straight into the applet's Graphics.
     */
    public void paint(Graphics g) {
        getContentPane().paint(g);
    }

    /**
     * playThread stays null until the first pile is started, so this check skips stopping when
     * nothing has run.
     */
    public void destroy() {
        if (playThread != null) {
            stopPlayThread();
        }
    }

    /**
     * Builds two panels side by side: jPanel1 lays out the table as a grid with one hand on each
     * side, and jPanel2 holds the buttons, the score column and the message log.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel$P1C1 = new JLabel();
        jLabel$P1C2 = new JLabel();
        jLabel$P1C3 = new JLabel();
        jLabel$P1C4 = new JLabel();
        jLabel$P2C1 = new JLabel();
        jLabel$P2C2 = new JLabel();
        jLabel$P2C3 = new JLabel();
        jLabel$P2C4 = new JLabel();
        jLabel$P3C1 = new JLabel();
        jLabel$P3C2 = new JLabel();
        jLabel$P3C3 = new JLabel();
        jLabel$P3C4 = new JLabel();
        jLabel$P4C1 = new JLabel();
        jLabel$P4C2 = new JLabel();
        jLabel$P4C3 = new JLabel();
        jLabel$P4C4 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel$Table = new JLabel();
        jPanel2 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();

        // GridBagConstraints objects are created fresh for each widget, so no setting carries over
        // from one widget to the next.
        getContentPane().setLayout(new GridBagLayout());

        setForeground(new Color(153, 0, 0));
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel1.setText("Player 1");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        jPanel1.add(jLabel1, gridBagConstraints);

        // Every card slot starts showing the same card-back image. Player 1's four cards run along
        // row 1, columns 2 to 5.
        jLabel$P1C1.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P1C1.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabel$P1C1, gridBagConstraints);

        jLabel$P1C2.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P1C2.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabel$P1C2, gridBagConstraints);

        jLabel$P1C3.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P1C3.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabel$P1C3, gridBagConstraints);

        jLabel$P1C4.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P1C4.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabel$P1C4, gridBagConstraints);

        // Player 2's cards run down column 1, rows 2 to 5, on the left side of the table.
        jLabel$P2C1.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P2C1.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        jPanel1.add(jLabel$P2C1, gridBagConstraints);

        jLabel$P2C2.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P2C2.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        jPanel1.add(jLabel$P2C2, gridBagConstraints);

        jLabel$P2C3.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P2C3.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        jPanel1.add(jLabel$P2C3, gridBagConstraints);

        jLabel$P2C4.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P2C4.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        jPanel1.add(jLabel$P2C4, gridBagConstraints);

        // Player 3's cards run along row 6, columns 2 to 5, across the bottom.
        jLabel$P3C1.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P3C1.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        jPanel1.add(jLabel$P3C1, gridBagConstraints);

        jLabel$P3C2.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P3C2.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 6;
        jPanel1.add(jLabel$P3C2, gridBagConstraints);

        jLabel$P3C3.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P3C3.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 6;
        jPanel1.add(jLabel$P3C3, gridBagConstraints);

        jLabel$P3C4.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P3C4.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 6;
        jPanel1.add(jLabel$P3C4, gridBagConstraints);

        // Player 4's cards run down column 6, rows 2 to 5, on the right side.
        jLabel$P4C1.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P4C1.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        jPanel1.add(jLabel$P4C1, gridBagConstraints);

        jLabel$P4C2.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P4C2.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 3;
        jPanel1.add(jLabel$P4C2, gridBagConstraints);

        jLabel$P4C3.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P4C3.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 4;
        jPanel1.add(jLabel$P4C3, gridBagConstraints);

        jLabel$P4C4.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$P4C4.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 5;
        jPanel1.add(jLabel$P4C4, gridBagConstraints);

        jLabel2.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel2.setText("Player 2");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        jPanel1.add(jLabel2, gridBagConstraints);

        jLabel3.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel3.setText("Player 3");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        jPanel1.add(jLabel3, gridBagConstraints);

        jLabel4.setFont(new Font("Dialog", Font.BOLD, 18));
        jLabel4.setText("Player 4");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        jPanel1.add(jLabel4, gridBagConstraints);

        // The centre label takes columns 3 to 4 and rows 3 to 4, inside the ring of hands;
        // notifyTableEvent swaps its icon.
        jLabel$Table.setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png")));
        jLabel$Table.setDoubleBuffered(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridheight = 2;
        jPanel1.add(jLabel$Table, gridBagConstraints);

        getContentPane().add(jPanel1, new GridBagConstraints());

        jPanel2.setLayout(new GridBagLayout());

        // Column layout of jPanel2: start button on row 0, pause button on row 1, name and score
        // pairs on rows 2 to 9, and the log on row 10.
        jButton1.setText("Play One Pile");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jButton1, gridBagConstraints);

        jButton2.setText("Pause");
        jButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jButton2, gridBagConstraints);

        jLabel5.setText("Player 1");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel5, gridBagConstraints);

        jLabel6.setForeground(new Color(153, 0, 0));
        jLabel6.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel6, gridBagConstraints);

        jLabel7.setText("Player 2");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel7, gridBagConstraints);

        jLabel8.setForeground(new Color(153, 0, 0));
        jLabel8.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel8, gridBagConstraints);

        jLabel9.setText("Player 3");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel9, gridBagConstraints);

        jLabel10.setForeground(new Color(153, 0, 0));
        jLabel10.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel10, gridBagConstraints);

        jLabel11.setText("Player 4");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel11, gridBagConstraints);

        jLabel12.setForeground(new Color(153, 0, 0));
        jLabel12.setText("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel12, gridBagConstraints);

        // The log is read-only and keeps a vertical scrollbar at all times; it is the only part
        // with weighty, so it takes the extra height.
        jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setAutoscrolls(true);
        jTextPane1.setEditable(false);
        jScrollPane1.setViewportView(jTextPane1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel2.add(jScrollPane1, gridBagConstraints);

        // The side panel takes all the spare width, while jPanel1 keeps its preferred size.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(jPanel2, gridBagConstraints);
    }

    /**
     * The button's action command follows its text, which switches between "Pause" and "Resume",
     * so the command tells which state to move to.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equals("Pause")) {
            setPaused(true);
            jButton2.setText("Resume");
        } else {
            setPaused(false);
            jButton2.setText("Pause");
        }
    }

    /**
     * Waiters are only woken when the state really changes, so pressing into the state already set
     * does nothing.
     */
    private void setPaused(boolean newPauseState) {
        synchronized (pauseLock) {
            if (paused != newPauseState) {
                paused = newPauseState;
                pauseLock.notifyAll();
            }
        }
    }

    /**
     * Loops on the flag rather than waiting once, so a wake-up while still paused goes back to
     * waiting. An interrupt comes out as InterruptedException for the caller to handle.
     */
    private void waitWhilePaused() throws InterruptedException {
        synchronized (pauseLock) {
            while (paused) {
                pauseLock.wait();
            }
        }
    }
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel$P1C1;
    private JLabel jLabel$P1C2;
    private JLabel jLabel$P1C3;
    private JLabel jLabel$P1C4;
    private JLabel jLabel$P2C1;
    private JLabel jLabel$P2C2;
    private JLabel jLabel$P2C3;
    private JLabel jLabel$P2C4;
    private JLabel jLabel$P3C1;
    private JLabel jLabel$P3C2;
    private JLabel jLabel$P3C3;
    private JLabel jLabel$P3C4;
    private JLabel jLabel$P4C1;
    private JLabel jLabel$P4C2;
    private JLabel jLabel$P4C3;
    private JLabel jLabel$P4C4;
    private JLabel jLabel$Table;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTextPane jTextPane1;

    /**
     * The button is disabled right after the thread starts so the same pile can't be started
     * twice; play enables it again when the pile ends.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        startPlayThread();
        jButton1.setEnabled(false);
    }
}
