package com.calratec.signing.model;

import java.io.Serializable;

public class AuditDetailModel implements Serializable {
}
