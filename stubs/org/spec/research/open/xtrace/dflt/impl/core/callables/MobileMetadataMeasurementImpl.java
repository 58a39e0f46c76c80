// Stands in for the open.xtrace library's MobileMetadataMeasurementImpl.
package org.spec.research.open.xtrace.dflt.impl.core.callables;

import org.spec.research.open.xtrace.dflt.impl.core.SubTraceImpl;

public class MobileMetadataMeasurementImpl extends AbstractNestingCallableImpl {
    private String useCaseName;
    private String useCaseID;
    private Double batteryPower;
    private Double cpuUsage;
    private Double memoryUsage;
    private String networkConnection;
    private Double longitude;
    private Double latitude;

    public MobileMetadataMeasurementImpl(AbstractNestingCallableImpl parent, SubTraceImpl containingSubTrace) {
        super(parent, containingSubTrace);
    }

    public void setUseCaseName(String useCaseName) {
        this.useCaseName = useCaseName;
    }

    public void setUseCaseID(String useCaseID) {
        this.useCaseID = useCaseID;
    }

    public void setBatteryPower(Double batteryPower) {
        this.batteryPower = batteryPower;
    }

    public void setCpuUsage(Double cpuUsage) {
        this.cpuUsage = cpuUsage;
    }

    public void setMemoryUsage(Double memoryUsage) {
        this.memoryUsage = memoryUsage;
    }

    public void setNetworkConnection(String networkConnection) {
        this.networkConnection = networkConnection;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    protected String describe() {
        return "MobileMetadataMeasurement use case " + useCaseName + ", id " + useCaseID + ", battery " + batteryPower
                + ", CPU " + cpuUsage + ", memory " + memoryUsage + ", network " + networkConnection
                + ", longitude " + longitude + ", latitude " + latitude;
    }
}
