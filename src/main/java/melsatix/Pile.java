/*
 * Builds a full 52-card deck of four suits by thirteen ranks, shuffles it, and deals it from the
 * top four cards at a time.
 */
package melsatix;

import java.util.Collections;
import java.util.Stack;
import java.util.Vector;

public class Pile {
	
	private Stack cards;
	
	public Pile(){
		cards = new Stack();
		for (int type = 0; type < 4; type++)
			for (int value = 1; value <= 13; value++)
				cards.push(new Card(type, value));
		Collections.shuffle(cards);
	}
	
	public Vector getTopFourCards(){
		Vector top = new Vector();
		// Callers test isEmpty before each draw; 52 cards give exactly 13 draws of four.
		for (int i = 0; i < 4; i++)
			top.add(cards.pop());
		return top;
	}
	
	public boolean isEmpty(){
		return cards.isEmpty();
	}

}
