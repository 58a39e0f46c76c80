/*
 * Builds synthetic traces in memory and prints the subtraces of one of them. A single root
 * subtrace holds a mobile measurement with 100 child measurements, 100 time units apart, and each
 * iteration may add a remote invocation under the root measurement. That invocation points to a
 * new child subtrace whose root is a POST request with two method calls. All random values come
 * from one shared static generator, so the traces differ from run to run. The root subtrace gets
 * its root measurement only after the loop, once the summed response time is known.
 */
package creator;

import java.util.Random;

import org.spec.research.open.xtrace.api.core.SubTrace;
import org.spec.research.open.xtrace.api.core.Trace;
import org.spec.research.open.xtrace.api.core.TreeIterator;
import org.spec.research.open.xtrace.api.core.callables.HTTPMethod;
import org.spec.research.open.xtrace.dflt.impl.core.LocationImpl;
import org.spec.research.open.xtrace.dflt.impl.core.SubTraceImpl;
import org.spec.research.open.xtrace.dflt.impl.core.TraceImpl;
import org.spec.research.open.xtrace.dflt.impl.core.callables.AbstractNestingCallableImpl;
import org.spec.research.open.xtrace.dflt.impl.core.callables.HTTPRequestProcessingImpl;
import org.spec.research.open.xtrace.dflt.impl.core.callables.MethodInvocationImpl;
import org.spec.research.open.xtrace.dflt.impl.core.callables.MobileMetadataMeasurementImpl;
import org.spec.research.open.xtrace.dflt.impl.core.callables.RemoteInvocationImpl;

public class TraceCreator {
    /**
     * Shared by every helper. It is unseeded, so the random values change each run.
     */
    private static Random random = new Random();

    /**
     * @return Trace test trace
     */
    public static Trace getTestTrace1() {
        // A bound of 15 gives each of the 100 iterations a 1 in 15 chance of a remote call.
        // Passing true makes only the first remote call target "RESTful_getAllTarget()".
        return createCompleteTrace(15, true);
    }

    /**
     * @return Trace test trace
     */
    public static Trace getTestTrace2() {
        // A bound of 1 makes nextInt always return 0. All 100 iterations add a remote call, every
        // one targeting "RESTful_getTarget()", so the root response time is 100*100 + 100*50 =
        // 15000.
        return createCompleteTrace(1, false);
    }

    /**
     * @return Trace test trace
     */
    public static Trace getTestTrace3() {
        // A bound of 50 makes remote calls rare, about two per trace on average.
        return createCompleteTrace(50, false);
    }

    /**
     * @return Trace test trace
     */
    public static Trace getTestTrace4() {
        return createCompleteTrace(3, true);
    }

    public static Trace getTestTrace5() {
        return createCompleteTrace(3, false);
    }

    public static void main(String[] args) {
        createMobileTrace();
    }

    /**
     * Prints each subtrace of test trace 1 to standard out and reports any exception as a stack
     * trace instead of rethrowing it.
     */
    private static void createMobileTrace() {
        try {
            Trace trace = getTestTrace1();
            // Steps from the root subtrace back to its containing trace so that the iterator
            // covers the whole subtrace tree.
            TreeIterator<SubTrace> iter = trace.getRoot().getContainingTrace().subTraceIterator();

            //Loop over all SubTrace an print them
            while (iter.hasNext()) {
                System.out.println(iter.next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bound must be 1 or more, because nextInt rejects zero and negative bounds. The rename
     * flag is a local copy that is cleared after its first use.
     */
    private static Trace createCompleteTrace(int remoteCallProbability, boolean renameOneTarget) {
        TraceImpl trace = createTrace();
        SubTraceImpl subTrace = createSubTrace(trace);
        // Sums the children's response times and becomes the root measurement's response time.
        long traceResponseTime = 0;
        //Create measurements
        MobileMetadataMeasurementImpl rootMeasurement = createMobileMetadataMeasurement(null, subTrace, "Test UseCase Name", "1234-5678-90", null, null, null, null, null, null);
        rootMeasurement.setTimestamp(12345000);
        // Child measurements carry only device metrics and no use case name or ID. Their network
        // value is one of 1G to 4G.
        for (int i = 0; i < 100; i++) {
            MobileMetadataMeasurementImpl measurement = createMobileMetadataMeasurement(rootMeasurement, subTrace, null, null, getRandomDouble(), getRandomDouble(), getRandomDouble(), ((random.nextInt(4) + 1) + "G"), getRandomDouble(), getRandomDouble());
            // Child i starts at 12345000 + 100*i, so i = 3 starts at 12345300.
            measurement.setTimestamp(12345000 + 100 * i);
            measurement.setResponseTime(100);
            traceResponseTime += 100;
            // random.nextInt(n) yields 0..n-1, so a remote call is added when the draw equals 0,
            // with chance 1/n for every n of 1 or more; n of 0 or less throws.
            if (random.nextInt(remoteCallProbability) == 0) {
                // Subtrace IDs are i + 10, which keeps them apart from the root subtrace's ID of
                // 1. For example, i = 0 gives ID 10.
                RemoteInvocationImpl remoteInvocation = createRemoteInvocation(rootMeasurement, subTrace, trace, i + 10);
                if (renameOneTarget) {
                    remoteInvocation.setTarget("RESTful_getAllTarget()");
                    renameOneTarget = false;
                } else {
                    remoteInvocation.setTarget("RESTful_getTarget()");
                }
                remoteInvocation.setResponseTime(50);
                // Placed 5 units after the measurement of the same iteration, e.g. 12345305 for i
                // = 3.
                remoteInvocation.setTimestamp(12345000 + 100 * i + 5);
                traceResponseTime += 50;
            }
        }
        rootMeasurement.setResponseTime(traceResponseTime);
        // Done last, after the total response time is set on the root measurement.
        subTrace.setRoot(rootMeasurement);
        return trace;
    }

    private static Double getRandomDouble() {
        // Maps [0,1) onto [0,100). For example, 0.5 gives 617, and 617 % 100 gives 17.
        return random.nextDouble() * 1234 % 100;
    }

    private static TraceImpl createTrace() {
        return new TraceImpl(1L);
    }

    private static SubTraceImpl createSubTrace(TraceImpl trace) {
        // The root subtrace has no parent subtrace. trace.setRoot links the trace back to it.
        final SubTraceImpl subTrace = new SubTraceImpl(1L, null, trace);
        subTrace.setLocation(new LocationImpl());
        trace.setRoot(subTrace);
        return subTrace;
    }

    private static RemoteInvocationImpl createRemoteInvocation(AbstractNestingCallableImpl parent, SubTraceImpl parentTrace,
                                                              TraceImpl trace, int subTraceID) {
        RemoteInvocationImpl remoteInvocation = new RemoteInvocationImpl(parent, parentTrace);
        // The child subtrace has the current root subtrace as its parent and the same trace as its
        // containing trace. It is also registered on the parent with addSubTrace, and the
        // invocation refers to it as its target.
        SubTraceImpl subTrace = new SubTraceImpl(subTraceID, parentTrace, trace);
        subTrace.setLocation(new LocationImpl("Default host"));
        subTrace.setRoot(createHTTPInvocation(null, subTrace));
        parentTrace.addSubTrace(subTrace);
        remoteInvocation.setTargetSubTrace(subTrace);

        return remoteInvocation;
    }

    private static HTTPRequestProcessingImpl createHTTPInvocation(AbstractNestingCallableImpl parent, SubTraceImpl subTrace) {

        // A null parent is passed by the caller because the request becomes the root of its
        // subtrace.
        HTTPRequestProcessingImpl httpImpl = new HTTPRequestProcessingImpl(parent, subTrace);
        // nextInt(55) yields 0 to 54, so the response time ranges from 25,000,000 to 79,000,000.
        httpImpl.setResponseTime((random.nextInt(55) + 25) * 1000000L);
        httpImpl.setRequestMethod(HTTPMethod.POST);
        httpImpl.setUri("Default Uri");
        // Arguments are passed as (packageName, className, methodName).
        MethodInvocationImpl methodInvocation1 = createMethodInvocation(httpImpl, subTrace, "de.container.open", "ContainerClass", "testIT");
        MethodInvocationImpl methodInvocation2 = createMethodInvocation(httpImpl, subTrace, "de.container.open", "ShipClass", "testMe");
        // The two child calls take 0 to 14 and 0 to 4 million units. These are drawn without
        // regard to the request's own response time.
        methodInvocation1.setResponseTime(random.nextInt(15) * 1000000L);
        methodInvocation2.setResponseTime(random.nextInt(5) * 1000000L);
        return httpImpl;
    }

    private static MethodInvocationImpl createMethodInvocation(AbstractNestingCallableImpl parent, SubTraceImpl subTrace,
                                                              String packageName, String className, String methodName) {
        MethodInvocationImpl methodInvocation = new MethodInvocationImpl(parent, subTrace);
        // The signature is built in package.class.method order, e.g.
        // "de.container.open.ContainerClass.testIT" for the first call.
        String signature = String.format("%s.%s.%s", packageName, className, methodName);
        methodInvocation.setSignature(signature);
        methodInvocation.setPackageName(packageName);
        methodInvocation.setClassName(className);
        methodInvocation.setMethodName(methodName);
        return methodInvocation;
    }

    private static MobileMetadataMeasurementImpl createMobileMetadataMeasurement(AbstractNestingCallableImpl parent, SubTraceImpl subTrace,
                                                                                 String useCaseName, String useCaseID, Double batteryPower,
                                                                                 Double cpuUsage, Double memoryUsage,
                                                                                 String networkConnection, Double longitude, Double latitude) {
        // Every field is set from its argument, including nulls, so the root measurement holds
        // only the use case fields and each child measurement holds only the device metrics.
        MobileMetadataMeasurementImpl mobileMeasurement = new MobileMetadataMeasurementImpl(parent, subTrace);
        mobileMeasurement.setUseCaseName(useCaseName);
        mobileMeasurement.setUseCaseID(useCaseID);
        mobileMeasurement.setBatteryPower(batteryPower);
        mobileMeasurement.setCpuUsage(cpuUsage);
        mobileMeasurement.setMemoryUsage(memoryUsage);
        mobileMeasurement.setNetworkConnection(networkConnection);
        mobileMeasurement.setLongitude(longitude);
        mobileMeasurement.setLatitude(latitude);
        return mobileMeasurement;
    }
}
