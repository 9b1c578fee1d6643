/*
 * Shows one player's hand in Swing, mapping each card to a label that displays its face and
 * flipping that label to the card back when the card is removed.
 */
package melsatix;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

class VisualPlayer{
JLabel playerName; //the name of player
Hashtable hand; //hand of player
JLabel[] cardLabels; // card labels

public VisualPlayer(){
	hand = new Hashtable();
}
public void setCardLabels(JLabel[] cardLabels){
	this.cardLabels = cardLabels;
}

/**
 * Assigns cards to labels in vector order, so the vector must not outnumber the labels.
 */
public void setHand(Vector v){
	int i = 0;
	Iterator it = v.iterator();
	while(it.hasNext()){
		Card c = (Card)it.next();
		hand.put(c, cardLabels[i]);
		cardLabels[i].setIcon(this.getIconOfCard(c));
		i++;
	}
}

public void removeCard(Card c){
	((JLabel)hand.get(c)).setIcon(new ImageIcon(getClass().getResource("/res/75/back-blue-75-1.png"))); //backcard
	hand.remove(c);
}

public Icon getIconOfCard(Card c){

	return new ImageIcon (getClass().getResource("/res/75/"+c.getTypeStr()+"-"+c.getValueStr()+"-75.png")); //getting the cards according to sizes

}
}
