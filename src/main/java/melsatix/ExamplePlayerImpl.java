package melsatix;

public class ExamplePlayerImpl extends Player{

    public ExamplePlayerImpl(int id,String name) {
        super(id,name);

    }

    public void notifyTableEvent(TableEvent evt) {
        //the plainest player needs nothing from the table
    }


    protected Card selectCardToThrow() {
        // An empty hand throws here, as elementAt(0) has no element.
        return (Card) hand.elementAt(0); //the first card in his hand
    }

}
