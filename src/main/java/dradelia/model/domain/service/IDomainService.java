/*
 * Domain service contract that declares no methods.
 */
package dradelia.model.domain.service;

public interface IDomainService {
}
