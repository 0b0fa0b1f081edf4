package com.prinenor.companyhelper.entity.requestentity;

/**
 * Query of the user's excavation reports by approval status; 0 asks for every status.
 */
public class GetApproveProgressReqEntity {

    private int Status;

    public GetApproveProgressReqEntity(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
