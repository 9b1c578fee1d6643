package melsatix;

/**
 * Observers tell event kinds apart only with instanceof checks.
 */
public abstract class TableEvent {
	//CardThrownEvenet and TableCleanedEvent will be derived from this class
	
//cannot be instantiated. attributes and methods in child-classes
	
}
