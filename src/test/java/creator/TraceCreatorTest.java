/*
 * Checks the traces TraceCreator builds by reading their text form: subTraces collects each
 * subtrace's toString in iterator order, and the tests match substrings and counts in that text.
 * The first test captures what TraceCreator.main prints and splits it into one block per subtrace.
 * The other tests inspect getTestTrace2, getTestTrace4 and getTestTrace5 directly.
 */
package creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.spec.research.open.xtrace.api.core.SubTrace;
import org.spec.research.open.xtrace.api.core.Trace;
import org.spec.research.open.xtrace.api.core.TreeIterator;

public class TraceCreatorTest {

    private static List<String> subTraces(Trace trace) {
        List<String> blocks = new ArrayList<>();
        TreeIterator<SubTrace> iter = trace.subTraceIterator();
        while (iter.hasNext()) {
            blocks.add(iter.next().toString());
        }
        return blocks;
    }

    /**
     * A limit of -1 keeps trailing empty pieces, so n occurrences always give n + 1 pieces; for
     * example "a,b," split on "," gives three pieces, so the count is 2. Quoting makes part
     * literal rather than a regex.
     */
    private static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    /**
     * Each remote subtrace must hold a POST request on the default host with both method
     * invocations nested one indent below it.
     */
    private static void assertRemoteSubTrace(String block) {
        assertTrue(block, block.contains(", host Default host\nHTTPRequestProcessing POST Default Uri,"));
        assertTrue(block, block.contains("\n  MethodInvocation de.container.open.ContainerClass.testIT, package de.container.open, class ContainerClass, method testIT,"));
        assertTrue(block, block.contains("\n  MethodInvocation de.container.open.ShipClass.testMe, package de.container.open, class ShipClass, method testMe,"));
    }

    @Test
    public void mainPrintsTheRootAndEveryRemoteSubTrace() {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Restoring System.out in finally keeps a failing main from leaving output redirected for
        // later tests.
        System.setOut(new PrintStream(out, true));
        try {
            TraceCreator.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        // The lookahead splits before each line that starts with "SubTrace " without consuming it,
        // so every block keeps its header; block 0 is the root.
        String[] blocks = out.toString().split("(?m)^(?=SubTrace )");
        String root = blocks[0];
        assertTrue(root, root.startsWith("SubTrace 1, host null\nMobileMetadataMeasurement use case Test UseCase Name, id 1234-5678-90,"));
        assertEquals(100, count(root, "\n  MobileMetadataMeasurement "));
        int remoteCalls = count(root, "\n  RemoteInvocation ");
        // There is one block per remote call plus the root.
        assertEquals(remoteCalls + 1, blocks.length);
        for (int i = 1; i < blocks.length; i++) {
            assertRemoteSubTrace(blocks[i]);
        }
        Matcher rootLine = Pattern.compile("^MobileMetadataMeasurement .*, response time (\\d+)$", Pattern.MULTILINE).matcher(root);
        assertTrue(rootLine.find());
        // With 3 remote calls, the expected root response time is 10000 + 50 * 3 = 10150.
        assertEquals(10000 + 50 * remoteCalls, Long.parseLong(rootLine.group(1)));
    }

    @Test
    public void chanceOfOneInOneMakesARemoteCallInEverySlot() {
        List<String> blocks = subTraces(TraceCreator.getTestTrace2());
        assertEquals(101, blocks.size());
        assertTrue(blocks.get(0).startsWith("SubTrace 1, host null\n"));
        assertEquals(100, count(blocks.get(0), "\n  RemoteInvocation target RESTful_getTarget(),"));
        // Ids 10 to 109 follow the root at list positions 1 to 100, so id 10 is at index 1.
        for (int id = 10; id <= 109; id++) {
            assertTrue(blocks.get(id - 9).startsWith("SubTrace " + id + ","));
            assertRemoteSubTrace(blocks.get(id - 9));
        }
    }

    @Test
    public void onlyTheFirstRemoteCallIsRenamedWhenAsked() {
        // The text before the first remote call lands at index 0, so index 1 starts with the first
        // call's target.
        String[] targets = subTraces(TraceCreator.getTestTrace4()).get(0).split("\n  RemoteInvocation target ");
        assertTrue(targets.length > 1);
        assertTrue(targets[1].startsWith("RESTful_getAllTarget(),"));
        for (int i = 2; i < targets.length; i++) {
            assertTrue(targets[i].startsWith("RESTful_getTarget(),"));
        }
        assertEquals(0, count(TraceCreator.getTestTrace5().getRoot().toString(), "getAll"));
    }
}
