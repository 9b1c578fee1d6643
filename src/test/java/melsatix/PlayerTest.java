/*
 * Checks the card choice of both example players, and that a throw removes the card from the very
 * Vector passed to setHand.
 */
package melsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class PlayerTest {
	
	@Test
	public void examplePlayer2ThrowsTheCardMatchingTheLastThrownElseItsFirst(){
		Table table = new Table();
		Player p = new ExamplePlayerImpl2(1, "Player1");
		table.addObserver(p);
		Card first = new Card(0, 3), other = new Card(1, 4), match = new Card(2, 9);
		Vector hand = new Vector(Arrays.asList(first, other, match));
		p.setHand(hand);
		assertSame(first, p.throwCard()); // no card thrown yet
		// Has the same value 9 as match; the player sees this throw only because it was added as
		// an observer above.
		table.put(new Card(1, 9));
		assertSame(match, p.throwCard());
		assertEquals(Arrays.asList(other), hand);
		// No card left in the hand has value 12, so the first remaining card is thrown.
		table.put(new Card(3, 12));
		assertSame(other, p.throwCard());
	}
	
	@Test
	public void examplePlayerThrowsItsFirstCard(){
		Player p = new ExamplePlayerImpl(4, "Player4");
		Card first = new Card(3, 8);
		p.setHand(new Vector(Arrays.asList(first, new Card(0, 8))));
		assertSame(first, p.throwCard());
	}

}
