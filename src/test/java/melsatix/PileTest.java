/*
 * Checks that a new pile deals 52 distinct cards in 13 draws of four and that two piles come out
 * in different orders. It also checks that each card and the card back have a 75-pixel image.
 */
package melsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Vector;

import org.junit.Test;

public class PileTest {
	
	private Vector deal(Pile pile){
		Vector cards = new Vector();
		for (int i = 0; i < 13; i++){
			assertFalse(pile.isEmpty());
			Vector four = pile.getTopFourCards();
			assertEquals(4, four.size());
			cards.addAll(four);
		}
		assertTrue(pile.isEmpty());
		return cards;
	}
	
	private Vector names(Vector cards){ // a type or value out of range has no name
		Vector v = new Vector();
		for (Object c : cards)
			v.add(((Card) c).getTypeStr() + "-" + ((Card) c).getValueStr());
		return v;
	}
	
	@Test
	public void thirteenDrawsOfFourGiveEveryCardOnceShuffled(){
		Vector first = names(deal(new Pile()));
		// Names combine type and value, so 52 distinct names mean no card repeats.
		assertEquals(52, new HashSet(first).size());
		// Two shuffles could match by chance, but the odds are 1 in 52 factorial.
		assertNotEquals(first, names(deal(new Pile())));
	}
	
	@Test
	public void everyCardAndTheBackHaveAnImage(){
		for (Object c : deal(new Pile()))
			assertEquals(75, new VisualPlayer().getIconOfCard((Card) c).getIconWidth());
		assertNotNull(getClass().getResource("/res/75/back-blue-75-1.png"));
	}

}
