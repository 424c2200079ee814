package fr.belnovo.orunitia.processor.test;

/**
 * Declares no members, so it runs no checks on the processor.
 */
public class OrunitiaProcessorTest {
}
